/*
 * Extension helpers that branch on NetworkResult and ApiResult outcomes and turn errors into
 * display text. The onX helpers run a suspend callback only for the matching case and return the
 * same receiver, so calls can be chained. consume instead ends a chain: it routes to a single
 * callback and then runs onFinally. Every NetworkResult message lookup goes through
 * resolveMessage, and the variants differ only in where string resources come from (Context or
 * StringProvider).
 */
package com.mirevia.sushimarket.data.api.errorHandling

import android.content.Context
import com.mirevia.sushimarket.core.providers.StringProvider

suspend fun <T : Any> NetworkResult<T>.onSuccess(
    executable: suspend (T) -> Unit
): NetworkResult<T> = apply {
    if (this is NetworkResult.Success<T>) {
        executable(data)
    }
}

suspend fun <T : Any> NetworkResult<T>.onError(
    executable: suspend (NetworkResult.Error<T>) -> Unit
): NetworkResult<T> = apply {
    if (this is NetworkResult.Error<T>) {
        executable(this)
    }
}

/**
 * onFinally runs in a finally block, so it fires even when onSuccess or onError throws, and the
 * exception still propagates afterwards.
 */
fun <T : Any> NetworkResult<T>.consume(
    onSuccess: (T) -> Unit = {},
    onError: (NetworkResult.Error<T>) -> Unit = {},
    onFinally: () -> Unit = {}
) {
    try {
        when (this) {
            is NetworkResult.Success<T> -> onSuccess(data)
            is NetworkResult.Error<T> -> onError(this)
        }
    } finally {
        onFinally()
    }
}

suspend fun <T : Any> ApiResult<out T>.consume(
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (ApiResult.Error) -> Unit = {},
    onFinally: suspend () -> Unit = {}
) {
    try {
        when (this) {
            is ApiResult.Success<T> -> onSuccess(data)
            is ApiResult.Error -> onError(this)
        }
    } finally {
        onFinally()
    }
}

/**
 * inline keeps E reified so errorCode can be tested against it at runtime. Success results, and
 * errors whose code is not an E, pass through without running the callback.
 */
suspend inline fun <T : Any, reified E : HttpErrorCode> ApiResult<out T>.onErrorType(
    executable: suspend (ApiResult.Error) -> Unit
): ApiResult<out T> {
    if (this is ApiResult.Error) {
        if (errorCode is E) executable(this)
    }
    return this
}

suspend inline fun <T : Any> ApiResult<out T>.onClientError(
    executable: suspend (ApiResult.Error) -> Unit
): ApiResult<out T> = apply {
    if (this is ApiResult.Error && isClientError) {
        executable(this)
    }
}

suspend inline fun <T : Any> ApiResult<out T>.onServerError(
    executable: suspend (ApiResult.Error) -> Unit
): ApiResult<out T> = apply {
    if (this is ApiResult.Error && isServerError) {
        executable(this)
    }
}

fun <T : Any> NetworkResult.Error<T>.getMessage(context: Context): String {
    return resolveMessage(getString = { context.getString(it) })
}

fun <T : Any> NetworkResult.Error<T>.getMessage(stringProvider: StringProvider): String {
    return resolveMessage(getString = stringProvider::getString)
}

fun <T : Any> StringProvider.getString(error: NetworkResult.Error<T>): String {
    return error.resolveMessage(getString = ::getString)
}

fun StringProvider.getString(error: ErrorResponse): String {
    // An empty server message falls back to the resource named by defaultMessageId.
    return error.message.takeUnless { it.isEmpty() } ?: getString(error.defaultMessageId)
}

private fun <T : Any> NetworkResult.Error<T>.resolveMessage(getString: (id: Int) -> String): String {
    return when {
        message === null || message.isEmpty() -> {
            getString(type.defaultMessageId)
        }
        // INTERNAL errors always show the type's default text, even when a non-empty message is
        // present.
        type === NetworkErrorType.INTERNAL -> {
            getString(type.defaultMessageId)
        }
        else -> message
    }
}
