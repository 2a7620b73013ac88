// Stand-in for com.vk.id.VKIDAuthFail (VK ID SDK, not served): why a sign-in failed.
package com.vk.id

sealed class VKIDAuthFail(val description: String) {
    class Canceled(description: String) : VKIDAuthFail(description)
    class FailedApiCall(description: String) : VKIDAuthFail(description)
    class FailedOAuthState(description: String) : VKIDAuthFail(description)
    class FailedRedirectActivity(description: String) : VKIDAuthFail(description)
    class FailedOAuth(description: String) : VKIDAuthFail(description)
    class NoBrowserAvailable(description: String) : VKIDAuthFail(description)
}
