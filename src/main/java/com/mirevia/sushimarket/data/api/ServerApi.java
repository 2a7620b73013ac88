package com.mirevia.sushimarket.data.api;

import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest;
import com.mirevia.sushimarket.core.schemas.responses.EnterPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime. Each path is resolved against the configured base
 * URL, and the request object becomes the POST body through the configured converter.
 */
@Deprecated
public interface ServerApi {

    /**
     * These capitalized method names are called by name from ServerApiService, so renaming one
     * means updating that class too.
     */
    @POST("getMyPromoCode")
    Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(
            @Body GetMyPromoCodeMethodRequest request);


    @POST("enterPromoCode")
    Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(
            @Body EnterPromoCodeMethodRequest request);

    @POST("getNotifications")
    Observable<GetNotificationsResponse> GetNotificationsMethod(
            @Body GetNotificationsRequest request);

    @POST("markMessagesAsRead")
    Observable<MarkMessagesAsReadResponse> MarkMessagesAsReadMethod(
            @Body MarkMessagesAsReadRequest request);

    @POST("getStoresByCityId")
    Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(
            @Body GetStoresByCityIdMethodRequest request);
}
