/*
 * Thin wrapper that holds a ServerApi and exposes the same sixteen calls with the same signatures,
 * each one forwarding directly to the matching ServerApi method. It adds no threading, caching,
 * retry or error mapping, so scheduling and error handling stay with whoever subscribes. Both this
 * class and ServerApi are deprecated together.
 */
package com.mirevia.sushimarket.data.repository;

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
import com.mirevia.sushimarket.data.api.ServerApi;

import io.reactivex.Observable;

/**
 * Deprecated, so any code compiling against this class gets deprecation warnings from javac.
 */
@Deprecated
public class ServerApiService {

    /**
     * Final and assigned only in the constructor, so one instance always talks to the same
     * ServerApi.
     */
    private final ServerApi mServerApi;

    /**
     * The argument is not checked, so a null ServerApi only shows up as a NullPointerException on
     * the first forwarded call.
     */
    public ServerApiService(ServerApi serverApi) {
        this.mServerApi = serverApi;
    }

    /**
     * Returns the ServerApi Observable as is; the same pass-through holds for every method below.
     */
    public Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(GetMyPromoCodeMethodRequest request) {
        return mServerApi.GetMyPromoCodeMethod(request);
    }

    public Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(EnterPromoCodeMethodRequest request) {
        return mServerApi.EnterPromoCodeMethod(request);
    }

    public Observable<GetNotificationsResponse> GetNotificationsMethod(GetNotificationsRequest request) {
        return mServerApi.GetNotificationsMethod(request);
    }

    /**
     * The response carries no result fields, so subscribers can only react to completion or error.
     */
    public Observable<MarkMessagesAsReadResponse> MarkMessagesAsReadMethod(MarkMessagesAsReadRequest request) {
        return mServerApi.MarkMessagesAsReadMethod(request);
    }

    public Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(GetStoresByCityIdMethodRequest request) {
        return mServerApi.GetStoresByCityIdMethod(request);
    }

    public Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(GetProductsByIdsMethodRequest request) {
        return mServerApi.GetProductsByIdsMethod(request);
    }

    /**
     * Takes no request because the underlying endpoint is the interface's one GET.
     */
    public Observable<GetCountriesResponse> GetCountryMethod() {
        return mServerApi.GetCountryMethod();
    }

    public Observable<GetCitiesMethodResponse> GetCitiesMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesMethod(request);
    }

    /**
     * Same request and response types as GetCitiesMethod; only the endpoint path differs.
     */
    public Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesByCountryMethod(request);
    }

    public Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(GetMyOrdersMethodRequest request) {
        return mServerApi.GetMyOrdersMethod(request);
    }

    /**
     * Forwards to the v2/cancelOrder endpoint.
     */
    public Observable<CancelOrderResponse> CancelOrderMethod(CancelOrderRequest request) {
        return mServerApi.CancelOrderMethod(request);
    }

    public Observable<GetOptionsResponse> GetOptionsMethod(GetOptionsRequest request) {
        return mServerApi.GetOptionsMethod(request);
    }

    /**
     * Forwards to the v2/getOrderStatus endpoint.
     */
    public Observable<GetOrderStatusResponse> GetOrderStatusMethod(GetOrderStatusRequest request) {
        return mServerApi.GetOrderStatusMethod(request);
    }

    public Observable<RegOrderOnBankAlterPayResponse> RegOrderOnBankAlterPayMethod(RegOrderOnBankAlterPayRequest request) {
        return mServerApi.RegOrderOnBankAlterPayMethod(request);
    }

    public Observable<GetPayLinkSBPResponse> GetPayLinkSBPMethod(GetPayLinkSBPRequest request) {
        return mServerApi.GetPayLinkSBPMethod(request);
    }

    /**
     * Lower camel case to mirror ServerApi.validateOrder; the ValidateOrderResponse it emits may
     * hold null lists for any keys the server omits.
     */
    public Observable<ValidateOrderResponse> validateOrder(ValidateOrderRequest request) {
        return mServerApi.validateOrder(request);
    }
}
