package com.mirevia.sushimarket.core.extensions

import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.schemas.responses.GetFeedbackTagsResponse
import com.mirevia.sushimarket.presentation.models.FeedbackTags
import com.mirevia.sushimarket.presentation.models.Rating

/**
 * Tags to offer for a rating: likes for a top rating, improvements otherwise, from the delivery or
 * the pickup set. Empty while the tags are not loaded.
 */
fun GetFeedbackTagsResponse.Result?.resolveTags(rating: Rating, orderType: OrderType?): List<FeedbackTags> {
    this ?: return emptyList()
    val data = (if (orderType == OrderType.DELIVERY) delivery else pickup) ?: return emptyList()
    val tags = if (rating.isPositive) data.likes else data.improvements
    return tags.map { FeedbackTags(it.slug, it.message) }
}
