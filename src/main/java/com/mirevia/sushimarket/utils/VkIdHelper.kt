/*
 * Initialises the VK ID SDK through the companion and holds, per instance, a random state string,
 * the requested scopes and a PKCE code verifier with its SHA-256 challenge. The verifier is made
 * on first use and kept, so the challenge and any later verifier read match until
 * clearCodeVerifier drops it.
 */
package com.mirevia.sushimarket.utils

import android.app.Application
import android.util.Base64
import com.vk.id.VKID
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

class VkIdHelper {

    companion object {
        @JvmStatic
        fun init(application: Application) {
            VKID.init(application)
        }
    }

    val state = UUID.randomUUID().toString()
    val scopes = setOf("phone", "email")
    private var storedCodeVerifier: String? = null

    fun getCodeVerifier(): String {
        // 32 random bytes encode to 43 URL-safe characters with no padding or line breaks.
        return storedCodeVerifier ?: Base64.encodeToString(
            ByteArray(32).also { SecureRandom().nextBytes(it) },
            Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP
        ).also { storedCodeVerifier = it }
    }

    fun getCodeChallenge(): String {
        val bytes = MessageDigest
            .getInstance("SHA-256")
            .digest(getCodeVerifier().toByteArray(Charset.forName("ISO_8859_1")))

        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun clearCodeVerifier() {
        storedCodeVerifier = null
    }
}
