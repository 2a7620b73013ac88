/*
 * Defines the user actions of the feedback screen as a sealed set of UiAction data classes:
 * setting a rating, submitting a message with chosen tags, or adding or removing a media Uri.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.net.Uri
import com.mirevia.sushimarket.presentation.base.mvi.UiAction
import com.mirevia.sushimarket.presentation.models.FeedbackTags
import com.mirevia.sushimarket.presentation.models.Rating

/**
 * Sealing lets a when over FeedbackAction be exhaustive without an else branch.
 */
sealed interface FeedbackAction : UiAction {

    data class SetRating(val rating: Rating) : FeedbackAction
    data class SubmitFeedback(val message: String, val likes: List<FeedbackTags>) : FeedbackAction

    data class AddMedia(val uri: Uri) : FeedbackAction
    data class DeleteMedia(val uri: Uri) : FeedbackAction
}
