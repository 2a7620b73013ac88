/*
 * Installs the process-wide Coil image loader factory, so every Coil request gets video frame
 * decoding, crossfade, a shared stub drawable for placeholder and error, and debug logging. Coil
 * invokes the factory lazily, when the loader is first needed.
 */
package com.mirevia.sushimarket.utils

import android.app.Application
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.util.DebugLogger
import com.mirevia.sushimarket.R

object CoilUtils {

    @JvmStatic
    fun init(application: Application) {
        Coil.setImageLoader {
            ImageLoader.Builder(application)
                .components(
                    ComponentRegistry.Builder()
                        .add(VideoFrameDecoder.Factory())
                        .build()
                )
                .crossfade(true)
                .placeholder(R.drawable.ic_stub)
                .error(R.drawable.ic_stub)
                .logger(DebugLogger())
                .build()
        }
    }
}
