// Stand-in for com.vk.id.VKID (VK ID SDK, not served): a sign-in service with no VK account on the
// device unless a test sets `user`. Sign-in gives the app a one-time auth code bound to the PKCE
// code challenge of the request; the backend stand-in checks it with redeemAuthCode.
package com.vk.id

import android.content.Context
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

data class VKIDUser(val firstName: String, val lastName: String, val phone: String)

/** An access token, for sign-ins without a code challenge. */
class AccessToken(val token: String)

class VKID private constructor() {

    companion object {
        private class Issued(val user: VKIDUser, val codeChallenge: String?)

        private val issued = ConcurrentHashMap<String, Issued>()
        private val deviceId = UUID.randomUUID().toString()

        /** The VK account signed in on this device; none by default. */
        @JvmStatic
        @Volatile
        var user: VKIDUser? = null

        @JvmStatic
        fun init(context: Context) {}

        /** A sign-in with the device's account: a new auth code, or null when there is no account. */
        internal fun issueAuthCode(params: VKIDAuthUiParams): AuthCodeData? {
            val account = user ?: return null
            val code = UUID.randomUUID().toString()
            issued[code] = Issued(account, params.codeChallenge)
            return AuthCodeData(code, deviceId)
        }

        /**
         * The user a code was issued to, when the code is one this service issued and not yet used,
         * and codeVerifier hashes (SHA-256, base64url) to the request's code challenge; else null.
         */
        @JvmStatic
        fun redeemAuthCode(code: String, codeVerifier: String): VKIDUser? {
            val entry = issued.remove(code) ?: return null
            val challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.ISO_8859_1)))
            return entry.user.takeIf { entry.codeChallenge == challenge }
        }
    }
}
