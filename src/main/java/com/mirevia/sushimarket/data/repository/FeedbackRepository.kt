/*
 * Wraps the feedback API calls in NetworkResult.handleApiResponse, so callers get a NetworkResult
 * instead of a raw response. Creating feedback gathers the attached files through the stored
 * context, then clears the compressor cache.
 */
package com.mirevia.sushimarket.data.repository

import android.content.Context
import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetFeedbackTagsResponse
import com.mirevia.sushimarket.data.api.FeedbackApi
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult
import com.mirevia.sushimarket.data.model.Feedback
import com.mirevia.sushimarket.utils.compressor.CompressorUtils

/**
 * класс, отвечающий за операции с фидбеком.
 *
 * @property context контекст приложения
 * @property serverApi сервис обращения к серверу
 */
class FeedbackRepository(
    private val context: Context,
    private val serverApi: FeedbackApi
) {

    suspend fun getFeedbackTags(): NetworkResult<GetFeedbackTagsResponse.Result> {
        return NetworkResult.handleApiResponse {
            serverApi.getFeedbackTags()
        }
    }

    suspend fun createFeedback(feedback: Feedback): NetworkResult<CreateFeedbackMethodResponse.Result> {
        val response = NetworkResult.handleApiResponse {
            // A null file list from getFiles is sent as an empty list.
            serverApi.createFeedback(feedback.getData(), feedback.getFiles(context) ?: emptyList())
        }
        // The cache is cleared after the request returns, whatever NetworkResult came back.
        CompressorUtils.clearCache(context) //после отправки очистить кэш
        return response
    }
}
