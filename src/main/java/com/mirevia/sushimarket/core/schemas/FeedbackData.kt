package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

/**
 * Feedback tags of one order type: likes go with a top rating, improvements with any other.
 */
data class FeedbackData(
    @SerializedName("likes") val likes: List<Tag>,
    @SerializedName("improvements") val improvements: List<Tag>,
) {
    data class Tag(
        @SerializedName("slug") val slug: String,
        @SerializedName("message") val message: String,
    )
}
