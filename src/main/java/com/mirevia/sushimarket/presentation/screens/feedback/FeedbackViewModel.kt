/*
 * Holds the feedback screen state: init stores the order and push flag and starts fetching
 * feedback tags, while the screen's calls change the rating, order type, tags and attached media.
 * The tags shown are worked out from the cached tag response whenever the rating or type changes,
 * and again once the tags arrive. Submitting needs an order and a rating of at least 1. It builds
 * a Feedback with the order, city and media, sends it through the repository with a loading flag
 * around the call, and reports the outcome as a side effect.
 */
package com.mirevia.sushimarket.presentation.screens.feedback

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.resolveTags
import com.mirevia.sushimarket.core.schemas.Order
import com.mirevia.sushimarket.core.schemas.responses.GetFeedbackTagsResponse
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.data.api.errorHandling.onError
import com.mirevia.sushimarket.data.api.errorHandling.onSuccess
import com.mirevia.sushimarket.data.model.Feedback
import com.mirevia.sushimarket.data.repository.FeedbackRepository
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.mvi.BaseViewModel
import com.mirevia.sushimarket.presentation.models.FeedbackTags
import com.mirevia.sushimarket.presentation.models.Rating
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    private val application: Application,
    private val settingsManager: SettingsManager,
    private val feedbackRepository: FeedbackRepository
) : BaseViewModel<FeedbackState, FeedbackSideEffect, FeedbackAction>(FeedbackState()) {

    /**
     * Cached tag response, null until loadFeedbackTags succeeds; resolveTags is still called on it
     * while it is null.
     */
    var feedbackTags: GetFeedbackTagsResponse.Result? = null

    fun isLogin(): Boolean {
        return settingsManager.isAuthorized
    }

    /**
     * The order and push flag are stored before the tag request starts, so the tag resolution that
     * follows reads this state.
     */
    fun init(order: Order?, fromPush: Boolean) {
        _state.update { it.copy(order = order, fromPush = fromPush) }
        loadFeedbackTags()
    }

    /**
     * Every action is ignored; the screen drives this model through its public methods.
     */
    override fun onAction(action: FeedbackAction) {
    }

    fun updateRatingAndTags(rating: Rating? = null, orderType: OrderType? = null) {
        // Omitted arguments fall back to the current state, so passing only a rating keeps the
        // existing order type, and passing only a type keeps the rating.
        val type = orderType ?: currentState.orderType
        val newRating = rating ?: currentState.rating
        _state.update {
            it.copy(
                rating = newRating,
                tags = feedbackTags.resolveTags(newRating, type),
                type = type,
            )
        }
    }

    fun addMedia(uri: Uri) {
        _state.update { it.copy(media = currentState.media + uri) }
    }

    fun deleteMedia(uri: Uri) {
        // Removing a uri that is not in the media leaves the media unchanged.
        _state.update { it.copy(media = currentState.media - uri) }
    }

    fun submitFeedback(message: String, tags: List<FeedbackTags>) {
        // Without an order an error is shown and nothing is sent, since the feedback type comes
        // from the order.
        val order = currentState.order ?: run {
            postSideEffectSync(FeedbackSideEffect.ShowError(R.string.unknown_order))
            return
        }

        submitFeedback(
            feedbackType = order.orderType,
            message = message,
            tags = tags,
        )
    }

    fun submitFeedback(
        feedbackType: OrderType,
        message: String,
        tags: List<FeedbackTags>,
    ) {
        val rating = currentState.rating
        // A rating below 1 counts as not set; for example, a value of 0 stops here with an error.
        if (rating.value < 1) {
            postSideEffectSync(FeedbackSideEffect.ShowError(R.string.feedback_error_set_rating))
            return
        }

        val feedback = Feedback(
            type = feedbackType,
            text = message,
            rating = rating,
            tags = tags,
            fromPush = currentState.fromPush,
        ).apply {
            // The order id and the city supplier id are both nullable and are passed on as they
            // are.
            orderId = currentState.order?.id
            cityId = settingsManager.city?.supplierId
            files = currentState.media
        }

        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }

            val result = feedbackRepository.createFeedback(feedback)

            // Loading is cleared before the result is checked, so it resets after both success and
            // failure.
            _state.update {
                it.copy(isLoading = false)
            }

            result
                .onSuccess {
                    // On success the screen gets the positive-rating flag and the order's review
                    // links; the links are null when the order has no review settings.
                    val reviewSettings = currentState.order?.reviewSettings
                    postSideEffect(
                        FeedbackSideEffect.ShowSendSuccess(
                            isPositive = currentState.rating.isPositive,
                            url2Gis = reviewSettings?.url2Gis,
                            urlYandexMap = reviewSettings?.urlYandexMap,
                        )
                    )
                }.onError {
                    postSideEffect(
                        FeedbackSideEffect.ShowErrorMessage(
                            message = it.getMessage(application)
                        )
                    )
                }
        }
    }

    private fun loadFeedbackTags() {
        viewModelScope.launch {
            val response = feedbackRepository.getFeedbackTags()
            // Any result other than Success is ignored, which leaves the cached tags as they were.
            if (response is NetworkResult.Success) {
                feedbackTags = response.data
                _state.update {
                    // Reads the current rating and order type, so a choice made while the request
                    // was running is applied to the loaded tags.
                    it.copy(tags = feedbackTags.resolveTags(currentState.rating, currentState.orderType))
                }
            }
        }
    }
}
