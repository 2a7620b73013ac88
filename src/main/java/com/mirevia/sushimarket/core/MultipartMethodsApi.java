/*
 * Declares the multipart uploads for feedback and photo saving. Retrofit builds each request from
 * form parts and returns a Call that runs once, through execute or enqueue, and must be cloned to
 * send again.
 */
package com.mirevia.sushimarket.core;

import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SaveMyPhotoMethodResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MultipartMethodsApi {

    /**
     * Each named RequestBody becomes a form field under that name. A null photo is skipped, so the
     * form is sent without a file.
     */
    @Multipart
    @POST("createFeedback")
    Call<CreateFeedbackMethodResponse> createFeedback(
            @Part ("session") RequestBody session,
            @Part ("type") RequestBody type,
            @Part ("rate") RequestBody rate,
            @Part ("text") RequestBody text,
            @Part ("cityId") RequestBody atCityId,
            @Part MultipartBody.Part photo);

    /**
     * The caller builds every part, names and headers included.
     */
    @Multipart
    @POST("createFeedback")
    Call<CreateFeedbackMethodResponse> createFeedback(@Part List<MultipartBody.Part> parts);

    /**
     * Posts to saveMyPhoto, the same path as the JSON SaveMyPhotoMethod in ServerApi.
     */
    @Multipart
    @POST("saveMyPhoto")
    Call<SaveMyPhotoMethodResponse> addMyPhoto(@Part("session") RequestBody session,
                                               @Part MultipartBody.Part file);
}
