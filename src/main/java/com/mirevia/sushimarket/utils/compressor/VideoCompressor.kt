package com.mirevia.sushimarket.utils.compressor

import android.content.Context
import java.io.File

/**
 * Puts the video into the videos cache folder, from which it is uploaded and later cleared. No
 * served library transcodes video, so the file keeps its size.
 */
class VideoCompressor(private val context: Context) {

    fun compress(file: File): File? {
        val target = File(CompressorUtils.getVideosDirectoryPath(context), file.name)
        return file.copyTo(target, overwrite = true)
    }
}
