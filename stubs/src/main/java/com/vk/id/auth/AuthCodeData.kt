// Stand-in for com.vk.id.auth.AuthCodeData (VK ID SDK, not served): the auth code of a sign-in and
// the device it was issued for, to be exchanged by the app's server.
package com.vk.id.auth

class AuthCodeData(val code: String, val deviceId: String)
