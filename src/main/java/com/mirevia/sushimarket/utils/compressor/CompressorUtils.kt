/*
 * Builds the paths of the "images" and "videos" folders inside the app's cache directory and
 * deletes both folders on demand.
 */
package com.mirevia.sushimarket.utils.compressor

import android.content.Context
import java.io.File

object CompressorUtils {

    fun getImagesDirectoryPath(context: Context): String {
        return context.cacheDir.path + File.separator + "images"
    }

    fun getVideosDirectoryPath(context: Context): String {
        return context.cacheDir.path + File.separator + "videos"
    }

    /**
     * Deletes each folder together with its contents. A folder that does not exist is skipped, and
     * the result of deleteRecursively is ignored.
     */
    fun clearCache(context: Context) {
        File(getImagesDirectoryPath(context)).deleteRecursively()
        File(getVideosDirectoryPath(context)).deleteRecursively()
    }
}
