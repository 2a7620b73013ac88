package com.mirevia.sushimarket.utils.compressor

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import java.io.File

/**
 * Shrinks a photo into a JPEG of at most 1280×1280 in the images cache folder.
 */
class ImageCompressor(private val context: Context) {

    fun compressToFile(file: File): File =
        Compressor(context)
            .setMaxWidth(1280)
            .setMaxHeight(1280)
            .setQuality(80)
            .setCompressFormat(Bitmap.CompressFormat.JPEG)
            .setDestinationDirectoryPath(CompressorUtils.getImagesDirectoryPath(context))
            .compressToFile(file)
}
