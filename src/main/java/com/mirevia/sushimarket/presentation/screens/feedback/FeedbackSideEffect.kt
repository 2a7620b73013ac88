/*
 * Defines the one-shot events the feedback screen emits, separating errors given by numeric id
 * from errors given as raw text.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import com.mirevia.sushimarket.presentation.base.mvi.UiSideEffect

sealed class FeedbackSideEffect : UiSideEffect {
    data class ShowError(val messageId: Int) : FeedbackSideEffect()
    data class ShowErrorMessage(val message: String) : FeedbackSideEffect()
    /**
     * Either map link may be null, so consumers must handle each being absent.
     */
    data class ShowSendSuccess(
        val isPositive: Boolean,
        val url2Gis: String?,
        val urlYandexMap: String?
    ) : FeedbackSideEffect()
}
