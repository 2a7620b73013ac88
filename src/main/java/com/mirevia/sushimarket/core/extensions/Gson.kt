package com.mirevia.sushimarket.core.extensions

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Text that does not parse as the given type gives null instead of throwing.
 */
fun <T> Gson.fromJsonOrNull(json: String, classOfT: Class<T>): T? = try {
    fromJson(json, classOfT)
} catch (e: JsonParseException) {
    null
}
