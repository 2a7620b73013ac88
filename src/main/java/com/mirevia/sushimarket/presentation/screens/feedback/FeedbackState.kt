/*
 * Holds the feedback screen's immutable state: the order, the rating, attached media, chosen tags,
 * and loading and push-origin flags. The order type is exposed only through orderType, which
 * prefers the loaded order's type.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.net.Uri
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.presentation.base.mvi.UiState
import com.mirevia.sushimarket.presentation.models.FeedbackTags
import com.mirevia.sushimarket.presentation.models.Rating

data class FeedbackState(
    val order: Order? = null,
    val rating: Rating = Rating(-1),
    val media: List<Uri> = emptyList(),
    val tags: List<FeedbackTags> = emptyList(),
    val isLoading: Boolean = false,
    val fromPush: Boolean = false,
    private val type: OrderType? = null
) : UiState {
    // The loaded order's type takes precedence over the one passed in directly
    val orderType: OrderType?
        get() = order?.orderType ?: type
}
