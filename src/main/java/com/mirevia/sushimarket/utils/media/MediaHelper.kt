/*
 * Lets a screen get an image or video URI from the camera, the system photo picker or a
 * GET_CONTENT chooser, and reports the outcome through a MediaCallback. All three launchers are
 * registered when the object is built, so it has to be created while the caller can still register
 * for activity results. A camera capture first inserts an empty MediaStore row and keeps its URI
 * in tempUriFromSource until the camera returns. Picker and chooser results go through
 * handleMediaResult, which either passes a URI to onMediaReady or sends a localized error to
 * onMediaError.
 */
package com.mirevia.sushimarket.utils.media

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.launchWithException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaHelper(
    caller: ActivityResultCaller,
    private val context: Context,
    private val callback: MediaCallback
) {
    companion object {
        private const val MIME_IMAGE = "image/*"
        private const val MIME_VIDEO = "video/*"
    }

    private fun getPhotoName() = "img_${
        SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
    }.jpg"

    /**
     * Holds the MediaStore row created for the pending capture, from takePhotoCamera until the
     * camera result arrives.
     */
    private var tempUriFromSource: Uri? = null

    private val cameraLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Success needs both RESULT_OK and a placeholder row; the callback gets the MediaStore URI
        // the camera wrote into, not anything from the result intent.
        if (it.resultCode == Activity.RESULT_OK && tempUriFromSource != null) {
            tempUriFromSource?.let {
                callback.onMediaReady(it)
            }
        } else {
            // On cancel or failure the empty row is deleted, so no blank entry stays under DCIM,
            // and the pending URI is cleared.
            tempUriFromSource?.let { uri -> context.contentResolver.delete(uri, null, null) }
            tempUriFromSource = null
            showErrorAttachFile()
        }
    }

    private val mediaLauncher = caller.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A chooser result without a data URI, such as a cancelled chooser, is dropped without
        // calling the callback.
        if (it.data?.data != null) {
            handleMediaResult(it.data)
        }
    }

    /**
     * The photo picker hands back a nullable URI directly; null, when the user backs out, is
     * reported as an error.
     */
    private val pickMedia = caller.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        handleMediaResult(uri)
    }

    fun pickMedia() {
        pickMedia.launchWithException(
            context,
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        )
    }

    /**
     * If insert returns null, tempUriFromSource stays null and even a RESULT_OK capture ends in
     * the error branch.
     */
    fun takePhotoCamera() {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, getPhotoName())
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
        }
        tempUriFromSource =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUriFromSource)
        cameraLauncher.launchWithException(context, cameraIntent)
    }

    fun chooseMediaFromGallery() {
        // The images collection URI is set as the intent data, and EXTRA_MIME_TYPES widens the
        // request to both images and videos.
        val galleryIntent = Intent(
            Intent.ACTION_GET_CONTENT,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        galleryIntent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                MIME_IMAGE,
                MIME_VIDEO
            )
        )
        mediaLauncher.launchWithException(context, galleryIntent)
    }

    /**
     * A null intent or data URI becomes an error; otherwise the URI is first turned into a content
     * URI.
     */
    private fun handleMediaResult(data: Intent?) {
        data?.data?.let { uri ->
            handleMediaResult(data.getUriFromSource(uri))
        } ?: showErrorAttachFile()
    }

    /**
     * A null URI, from the picker or from failed resolution, is reported as an error.
     */
    private fun handleMediaResult(uri: Uri?) {
        uri?.let(callback::onMediaReady)
            ?: showErrorAttachFile()
    }

    // Non-content URIs are resolved to a content URI using the intent's MIME type.
    private fun Intent.getUriFromSource(uri: Uri): Uri? {
        // Other schemes need the intent's MIME type to pick PathHelper's media type: video/mp4
        // picks VIDEO, image/png picks IMAGE, and a missing type yields null, so an error follows.
        return when {
            uri.scheme == "content" -> uri
            this.type.orEmpty().isNotEmpty() -> {
                PathHelper.getContentUri(
                    context,
                    uri,
                    if (this.type.orEmpty().contains("video")) {
                        PathHelper.MediaType.VIDEO
                    } else {
                        PathHelper.MediaType.IMAGE
                    }
                )
            }
            else -> null
        }
    }

    private fun showErrorAttachFile() {
        callback.onMediaError(
            context.getString(R.string.feedback_could_not_attach_file)
        )
    }
}
