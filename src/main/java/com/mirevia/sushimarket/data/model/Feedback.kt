/*
 * Holds one feedback submission and turns it into multipart parts for upload. getData builds the
 * text form fields, and getFiles turns the attached content URIs into compressed photo or video
 * files. The caller sets the mutable cityId, orderId, storeId and files properties before calling
 * these methods.
 */
package com.mirevia.sushimarket.data.model

import android.content.Context
import android.net.Uri
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.isPhoto
import com.mirevia.sushimarket.core.extensions.isVideo
import com.mirevia.sushimarket.presentation.models.FeedbackTags
import com.mirevia.sushimarket.presentation.models.Rating
import com.mirevia.sushimarket.utils.compressor.ImageCompressor
import com.mirevia.sushimarket.utils.compressor.VideoCompressor
import com.mirevia.sushimarket.utils.media.PathHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

data class Feedback(
    val type: OrderType,
    val text: String,
    val rating: Rating,
    val tags: List<FeedbackTags>,
    val fromPush: Boolean
) {
    var cityId: String? = null
    var orderId: String? = null
    var storeId: String? = null
    /**
     * Content URIs that getFiles resolves through the ContentResolver.
     */
    var files: List<Uri> = emptyList()

    fun getData(): List<MultipartBody.Part> {
        val params = mutableListOf<MultipartBody.Part>()

        params.add(MultipartBody.Part.createFormData("type", type.identifier))
        params.add(MultipartBody.Part.createFormData("text", text))
        params.add(MultipartBody.Part.createFormData("rate", rating.value.toString()))
        // A missing cityId is sent as an empty string, so the field is always present.
        params.add(MultipartBody.Part.createFormData("cityId", cityId ?: ""))
        params.add(MultipartBody.Part.createFormData("fromPush", fromPush.toString()))

        // orderId takes precedence. storeId is sent only when orderId is null or empty, and if
        // both are absent neither field is sent.
        if (!orderId.isNullOrEmpty()) {
            orderId?.let {
                params.add(MultipartBody.Part.createFormData("orderId", it))
            }
        } else {
            storeId?.let {
                params.add(MultipartBody.Part.createFormData("storeId", it))
            }
        }

        // The index is the tag's position in the full list, so keys can skip numbers: with tags 0
        // and 2 checked you get likes[0] and likes[2]. The rating decides whether every checked
        // tag goes under likes or under improvements.
        tags.forEachIndexed { index, item ->
            if (item.isChecked) {
                if (rating.isPositive) {
                    params.add(MultipartBody.Part.createFormData("likes[$index]", item.slug))
                } else {
                    params.add(MultipartBody.Part.createFormData("improvements[$index]", item.slug))
                }
            }
        }
        return params
    }

    suspend fun getFiles(context: Context): List<MultipartBody.Part>? {
        // Returns null rather than an empty list when nothing is attached.
        if (files.isEmpty()) {
            return null
        }
        val requestBodies = mutableListOf<MultipartBody.Part>()
        files.forEachIndexed { index, uri ->
            val mimeType = context.contentResolver.getType(uri)
            // A URI with no MIME type or no resolvable path is skipped silently.
            if (mimeType.isNullOrBlank()) {
                return@forEachIndexed
            }
            val mediaType = mimeType.toMediaTypeOrNull()
            val path = PathHelper.getPath(context, uri)
            if (path.isNullOrBlank()) {
                return@forEachIndexed
            }

            // Photos and videos are compressed before upload; other types are skipped
            val temp: File? = try {
                if (mediaType.isPhoto()) {
                    ImageCompressor(context).compressToFile(File(path))
                } else if (mediaType.isVideo()) {
                    VideoCompressor(context).compress(File(path))
                } else {
                    null
                }
            } catch (exception: Exception) {
                // A compression failure skips that file instead of failing the whole upload.
                null
            }

            // The file is also skipped when the MIME string cannot be parsed into a media type.
            if (mediaType == null || temp == null || !temp.exists()) {
                return@forEachIndexed
            }

            val requestFile = temp.asRequestBody(mediaType)
            // The index comes from the files list, so a skipped URI leaves a gap, for example
            // files[0] and files[2]. The part name is the compressed file's name.
            val body = MultipartBody.Part.createFormData("files[$index]", temp.name, requestFile)
            requestBodies.add(body)
        }
        return requestBodies
    }
}
