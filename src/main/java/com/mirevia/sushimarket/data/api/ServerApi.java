/*
 * Declares the Retrofit endpoints for a set of order, promo code, notification, location and
 * payment calls, each returning an RxJava 2 Observable of a typed response. ServerApiService wraps
 * an instance and forwards every call to it unchanged. All paths are relative, so they resolve
 * against the base URL of whatever Retrofit instance builds this interface. With Retrofit's RxJava
 * adapter, nothing is sent until the returned Observable is subscribed.
 */
package com.mirevia.sushimarket.data.api;

import com.mirevia.sushimarket.core.schemas.requests.CancelOrderRequest;
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOptionsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetPayLinkSBPRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderRequest;
import com.mirevia.sushimarket.core.schemas.responses.CancelOrderResponse;
import com.mirevia.sushimarket.core.schemas.responses.EnterPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyOrdersMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOptionsResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOrderStatusResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetPayLinkSBPResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetProductsByIdsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadResponse;
import com.mirevia.sushimarket.core.schemas.responses.RegOrderOnBankAlterPayResponse;
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Deprecated, yet ServerApiService still forwards every one of its methods here, so removing this
 * interface requires changing that class too.
 */
@Deprecated
public interface ServerApi {

    /**
     * Like every POST here, the request object is serialized as the body by the converter
     * configured on the Retrofit instance.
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

    /**
     * The response's Result has no fields, so success can only be judged from what ServerResponse
     * itself carries.
     */
    @POST("markMessagesAsRead")
    Observable<MarkMessagesAsReadResponse> MarkMessagesAsReadMethod(
            @Body MarkMessagesAsReadRequest request);

    @POST("getStoresByCityId")
    Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(
            @Body GetStoresByCityIdMethodRequest request);

    @POST("getProductsByIds")
    Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(
            @Body GetProductsByIdsMethodRequest request);

    /**
     * The only GET in the interface, so it takes no request body or parameters.
     */
    @GET("getCountries")
    Observable<GetCountriesResponse> GetCountryMethod();

    @POST("getCities")
    Observable<GetCitiesMethodResponse> GetCitiesMethod(
            @Body GetCitiesMethodRequest request);

    /**
     * Shares GetCitiesMethodRequest and GetCitiesMethodResponse with getCities but hits a
     * different path, so one request object can be sent to either endpoint.
     */
    @POST("getCitiesByCountry")
    Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(
            @Body GetCitiesMethodRequest request);

    @POST("getMyOrders")
    Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(
            @Body GetMyOrdersMethodRequest request);

    /**
     * The v2/ prefix is part of the relative path and resolves against the same base URL as the
     * unprefixed endpoints.
     */
    @POST("v2/cancelOrder")
    Observable<CancelOrderResponse> CancelOrderMethod(
            @Body CancelOrderRequest request);

    @POST("getOptions")
    Observable<GetOptionsResponse> GetOptionsMethod(
            @Body GetOptionsRequest request);

    /**
     * Also under v2/, like cancelOrder and validateOrder, the three versioned paths in this
     * interface.
     */
    @POST("v2/getOrderStatus")
    Observable<GetOrderStatusResponse> GetOrderStatusMethod(
            @Body GetOrderStatusRequest request);

    /**
     * Returns a RegOrderOnBankAlterPayResponse; the request and response shapes are defined in the
     * schemas package.
     */
    @POST("regOrderOnBankAlterPay")
    Observable<RegOrderOnBankAlterPayResponse> RegOrderOnBankAlterPayMethod(
            @Body RegOrderOnBankAlterPayRequest request);

    @POST("getPayLinkSBP")
    Observable<GetPayLinkSBPResponse> GetPayLinkSBPMethod(
            @Body GetPayLinkSBPRequest request);

    /**
     * Unlike the other methods, named in lower camel case; ServerApiService.validateOrder calls it
     * by this exact name.
     */
    @POST("v2/validateOrder")
    Observable<ValidateOrderResponse> validateOrder(
            @Body ValidateOrderRequest request);
}
