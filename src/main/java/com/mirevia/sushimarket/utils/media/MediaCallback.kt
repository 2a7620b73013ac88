/*
 * Receives the outcome of a media request: a ready URI or an error message.
 */
package com.mirevia.sushimarket.utils.media

import android.net.Uri

interface MediaCallback {
    fun onMediaReady(uri: Uri)

    fun onMediaError(message: String)
}
