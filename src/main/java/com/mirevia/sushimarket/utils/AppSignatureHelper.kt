package com.mirevia.sushimarket.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The app's hashes for the SMS Retriever API, one a signing certificate: SHA-256 of the package
 * name and the certificate, Base64, first 11 characters. No certificate gives an empty list.
 */
class AppSignatureHelper(private val context: Context) {

    val appSignatures: List<String>
        get() = try {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val signatures = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            signatures?.map { hash(packageName, it.toCharsString()) } ?: emptyList()
        } catch (e: PackageManager.NameNotFoundException) {
            emptyList()
        }

    private fun hash(packageName: String, signature: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$packageName $signature".toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
    }
}
