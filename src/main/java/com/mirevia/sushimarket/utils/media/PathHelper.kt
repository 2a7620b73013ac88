package com.mirevia.sushimarket.utils.media

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

object PathHelper {

    enum class MediaType { IMAGE, VIDEO }

    /**
     * A readable file path for uri: a file URI's own path, the MediaStore data path, or else a copy
     * of the content in the cache. Null when the content cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        val dataPath = try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
        if (dataPath != null && File(dataPath).canRead()) return dataPath
        return copyToCache(context, uri)
    }

    /**
     * The MediaStore content URI of the media behind a file URI, or null when MediaStore does not
     * list that file.
     */
    fun getContentUri(context: Context, uri: Uri, type: MediaType): Uri? {
        val path = uri.path ?: return null
        val collection = when (type) {
            MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        context.contentResolver.query(
            collection,
            arrayOf(BaseColumns._ID),
            "${MediaStore.MediaColumns.DATA}=?",
            arrayOf(path),
            null
        )?.use {
            if (it.moveToFirst()) return ContentUris.withAppendedId(collection, it.getLong(0))
        }
        return null
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
        val dir = File(context.cacheDir, "media").apply { mkdirs() }
        val file = File(dir, "media_${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: ""))
        val input = try {
            resolver.openInputStream(uri)
        } catch (e: Exception) {
            null
        } ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
