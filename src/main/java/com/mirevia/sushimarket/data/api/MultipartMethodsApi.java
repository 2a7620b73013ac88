/*
 * Declares a Retrofit endpoint that sends the given list of multipart parts in one POST to
 * createFeedback and yields a CreateFeedbackMethodResponse through a Call.
 */
package com.mirevia.sushimarket.data.api;

import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MultipartMethodsApi {

    @Multipart
    @POST("createFeedback")
    Call<CreateFeedbackMethodResponse> createFeedback(@Part List<MultipartBody.Part> images);

}
