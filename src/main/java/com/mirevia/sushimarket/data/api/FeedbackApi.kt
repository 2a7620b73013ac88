/*
 * Retrofit interface for feedback endpoints; both calls are suspend functions returning the raw
 * Response, so callers must check the HTTP status themselves.
 */
package com.mirevia.sushimarket.data.api

import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetFeedbackTagsResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FeedbackApi {

    /**
     * Multipart POST: form fields and photos are sent as separate lists of prebuilt parts.
     */
    @Multipart
    @POST("v2/feedbacks/create")
    suspend fun createFeedback(
        @Part data: List<MultipartBody.Part>,
        @Part photo: List<MultipartBody.Part>,
    ): Response<CreateFeedbackMethodResponse>

    @POST("v2/feedbacks/tags")
    suspend fun getFeedbackTags(): Response<GetFeedbackTagsResponse>

}
