/*
 * Classifies a possibly null MediaType; a null receiver or a null type gives false.
 */
package com.mirevia.sushimarket.core.extensions

import okhttp3.MediaType

fun MediaType?.isPhoto(): Boolean {
  // Matches by substring on the top-level type.
  return this?.type?.let { typeNotNull ->
    typeNotNull.contains("image")
  } ?: false
}

fun MediaType?.isVideo(): Boolean {
  return this?.type?.let { typeNotNull ->
    typeNotNull.contains("video")
  } ?: false
}
