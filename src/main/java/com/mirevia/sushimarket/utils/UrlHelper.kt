package com.mirevia.sushimarket.utils

@Suppress("unused")
object UrlHelper {

    /**
     * Prepends the root of the API server to a relative url.
     * Urls starting with "http" are returned unchanged.
     */
    @JvmStatic
    fun getFullUrl(url: String): String = if (url.startsWith("http")) {
        // Any url starting with "http" matches, so "https" passes through unchanged.
        url
    } else {
        "https://gateway.example$url"
    }
}
