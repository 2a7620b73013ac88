/*
 * Content, loading or error screen state. Nothing lets Loading and Error fit any T.
 */
package com.mirevia.sushimarket.presentation.models

sealed class ViewState<out T> {
    data class Content<out T>(val data: T) : ViewState<T>()
    object Loading : ViewState<Nothing>()
    data class Error(val message: String) : ViewState<Nothing>()
}
