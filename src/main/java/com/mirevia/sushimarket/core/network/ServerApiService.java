/*
 * Gives callers one object for reaching the server operations of a ServerApi instance, pairing
 * each typed request class with its response class as an RxJava Observable. The ServerApi handed
 * to the constructor is the only state, and every other method reads it without changing it. Most
 * methods pass their argument straight through and return the ServerApi's Observable unchanged,
 * adding no threading, retry, caching or error mapping. Submit3dsPaymentMethod is the one method
 * that inspects its request and picks between two ServerApi calls. This class keeps nothing
 * between calls and imposes no order on them.
 */
package com.mirevia.sushimarket.core.network;

import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmLoginMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmPushMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmRegistrationMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreateDeliveryOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCardTokenRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCryptogramMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePickupOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNearestCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetActionsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCityByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCookingTimeRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyActiveOrdersRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyProfileMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOptionsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOrderByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetPayLinkSBPRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoreByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.LoginMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.LogoutMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GalvenorBalanceRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegisterMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveMyPhotoMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SetDeviceInfoMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.Submit3dsPaymentMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CancelOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CheckSessionResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmLoginMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmPushMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmRegistrationMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreateOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCardTokenResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.EnterPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByStringMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNearestCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveClientAccountMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetPaymentTypesResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetActionsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCategoriesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCityByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCookingTimeResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetDeliveryZonesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyActiveOrdersMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyOrdersMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyProfileMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOptionsResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOrderByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOrderStatusResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetPayLinkSBPResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetProductsByIdsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetProductsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoreByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetTimestampResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetUnreadMessagesCountMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.LoginMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.LogoutMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GalvenorBalanceResponse;
import com.mirevia.sushimarket.core.schemas.responses.RegOrderOnBankAlterPayResponse;
import com.mirevia.sushimarket.core.schemas.responses.RegOrderOnBankResponse;
import com.mirevia.sushimarket.core.schemas.responses.RegisterMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveMyPhotoMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SetDeviceInfoMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SetOrderPaymentTypeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.Submit3dsPaymentMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.UpdateMyProfileMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderMethodResponse;

import io.reactivex.Observable;

public class ServerApiService {
    /**
     * Assigned once in the constructor and final, so every call made through this service goes to
     * the same ServerApi for its whole life; nothing can swap it later.
     */
    private final ServerApi mServerApi;

    /**
     * Stores the given ServerApi as is, with no null check, so a null argument only surfaces as a
     * NullPointerException on the first method call.
     */
    public ServerApiService(ServerApi serverApi) {
        mServerApi = serverApi;
    }

    /**
     * Shares GetCitiesMethodRequest and GetCitiesMethodResponse with GetCitiesByCountryMethod, so
     * the request type alone does not say which lookup runs; the method called decides.
     */
    public Observable<GetCitiesMethodResponse> GetCitiesMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesMethod(request);
    }

    /**
     * Forwards the request unchecked; any id it carries is not validated here before the ServerApi
     * sees it.
     */
    public Observable<GetCityByIdMethodResponse> GetCityByIdMethod(GetCityByIdMethodRequest request) {
        return mServerApi.GetCityByIdMethod(request);
    }

    /**
     * Like the other by-id lookups here, passes the request on without reading it and returns the
     * ServerApi's Observable as is.
     */
    public Observable<GetStoreByIdMethodResponse> GetStoreByIdMethod(GetStoreByIdMethodRequest request) {
        return mServerApi.GetStoreByIdMethod(request);
    }

    /**
     * Takes the same request and returns the same response type as GetCitiesMethod but calls the
     * ServerApi's by-country method, so switching variants means calling a different method, not
     * setting a field.
     */
    public Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesByCountryMethod(request);
    }

    /**
     * One of only two methods here that take no request object, the other being getTimestamp.
     */
    public Observable<GetCountriesResponse> GetCountryMethod() {
        return mServerApi.GetCountryMethod();
    }

    /**
     * Returns the ServerApi's Observable untouched; the city id travels inside the request object
     * and is not checked here.
     */
    public Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(GetStoresByCityIdMethodRequest request) {
        return mServerApi.GetStoresByCityIdMethod(request);
    }

    /**
     * Plain pass-through; delivery zones come back in whatever form GetDeliveryZonesMethodResponse
     * holds, with no filtering added.
     */
    public Observable<GetDeliveryZonesMethodResponse> GetDeliveryZonesMethod(GetDeliveryZonesMethodRequest request) {
        return mServerApi.GetDeliveryZonesMethod(request);
    }

    /**
     * Pass-through for categories; no caching here, so each call reaches the ServerApi again.
     */
    public Observable<GetCategoriesMethodResponse> GetCategoriesMethod(GetCategoriesMethodRequest request) {
        return mServerApi.GetCategoriesMethod(request);
    }

    /**
     * Pass-through for the product list; GetProductsByIdsMethod below uses separate request and
     * response types for lookups by id.
     */
    public Observable<GetProductsMethodResponse> GetProductsMethod(GetProductsMethodRequest request) {
        return mServerApi.GetProductsMethod(request);
    }

    /**
     * The ids go in the request object; an empty or duplicated id set is forwarded as given, since
     * this class does not inspect it.
     */
    public Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(GetProductsByIdsMethodRequest request) {
        return mServerApi.GetProductsByIdsMethod(request);
    }

    /**
     * First half of a two-call login with ConfirmLoginMethod; this class keeps no state between
     * them, so anything from the login response that confirmation needs must be put into
     * ConfirmLoginMethodRequest by the caller.
     */
    public Observable<LoginMethodResponse> LoginMethod(LoginMethodRequest request) {
        return mServerApi.LoginMethod(request);
    }

    /**
     * Second half of the login pair; it receives only what the caller placed in the request.
     */
    public Observable<ConfirmLoginMethodResponse> ConfirmLoginMethod(ConfirmLoginMethodRequest request) {
        return mServerApi.ConfirmLoginMethod(request);
    }

    /**
     * Only the parameter name differs from the other methods; no local session data is cleared
     * here, because this class holds none.
     */
    public Observable<LogoutMethodResponse> LogoutMethod(LogoutMethodRequest logoutMethodRequest) {
        return mServerApi.LogoutMethod(logoutMethodRequest);
    }

    /**
     * Pairs with RegisterMethod much as ConfirmLoginMethod pairs with LoginMethod; any data
     * carried from registration to confirmation is the caller's to pass.
     */
    public Observable<ConfirmRegistrationMethodResponse> ConfirmRegistrationMethod(ConfirmRegistrationMethodRequest request) {
        return mServerApi.ConfirmRegistrationMethod(request);
    }

    /**
     * Starts registration; the returned Observable is the ServerApi's own, with nothing attached.
     */
    public Observable<RegisterMethodResponse> RegisterMethod(RegisterMethodRequest request) {
        return mServerApi.RegisterMethod(request);
    }

    /**
     * Pass-through for the profile read; UpdateMyProfileMethod and RemoveMyPhotoMethod change the
     * profile through separate calls.
     */
    public Observable<GetMyProfileMethodResponse> GetMyProfileMethod(GetMyProfileMethodRequest request) {
        return mServerApi.GetMyProfileMethod(request);
    }
    /**
     * Lower-case name, matching the ServerApi method it calls; request and response are forwarded
     * unchanged.
     */
    public Observable<GalvenorBalanceResponse> galvenorBalance(GalvenorBalanceRequest request){
        return mServerApi.galvenorBalance(request);
    }
    /**
     * Sends the whole UpdateMyProfileMethodRequest as given; this class does not merge it with a
     * profile fetched earlier.
     */
    public Observable<UpdateMyProfileMethodResponse> UpdateMyProfileMethod(UpdateMyProfileMethodRequest request) {
        return mServerApi.UpdateMyProfileMethod(request);
    }

    /**
     * Pass-through; device details are whatever the caller put in the request.
     */
    public Observable<SetDeviceInfoMethodResponse> SetDeviceInfoMethod(SetDeviceInfoMethodRequest request){
        return mServerApi.SetDeviceInfoMethod(request);
    }

    /**
     * Pass-through with its own request and response types, separate from UpdateMyProfileMethod.
     */
    public Observable<RemoveMyPhotoMethodResponse> RemoveMyPhotoMethod(RemoveMyPhotoMethodRequest request) {
        return mServerApi.RemoveMyPhotoMethod(request);
    }

    /**
     * Pass-through for actions; no caching or paging is handled here.
     */
    public Observable<GetActionsMethodResponse> GetActionsMethod(GetActionsMethodRequest request) {
        return mServerApi.GetActionsMethod(request);
    }

    /**
     * Separate from the two create-order calls below; nothing in this class makes validation a
     * precondition of creating an order.
     */
    public Observable<ValidateOrderMethodResponse> ValidateOrderMethod(ValidateOrderMethodRequest request) {
        return mServerApi.ValidateOrderMethod(request);
    }

    /**
     * Pickup and delivery creation share CreateOrderMethodResponse, so result handling can be
     * common while the request types differ.
     */
    public Observable<CreateOrderMethodResponse> CreatePickupOrderMethod(CreatePickupOrderMethodRequest request) {
        return mServerApi.CreatePickupOrderMethod(request);
    }

    /**
     * Same response type as CreatePickupOrderMethod; only the request type and the ServerApi
     * method differ.
     */
    public Observable<CreateOrderMethodResponse> CreateDeliveryOrderMethod(CreateDeliveryOrderMethodRequest request) {
        return mServerApi.CreateDeliveryOrderMethod(request);
    }

    /**
     * One of two bank registration calls with separate request and response types; this class
     * never chooses between them, the caller does by which one it calls.
     */
    public Observable<RegOrderOnBankAlterPayResponse> RegOrderOnBankAlterPayMethod( RegOrderOnBankAlterPayRequest request) {
        return mServerApi.RegOrderOnBankAlterPayMethod(request);
    }
    /**
     * The other bank registration call; forwarded like RegOrderOnBankAlterPayMethod with no shared
     * logic.
     */
    public Observable<RegOrderOnBankResponse> RegOrderOnBankMethod( RegOrderOnBankRequest request) {
        return mServerApi.RegOrderOnBankMethod(request);
    }

    /**
     * Pass-through; the returned response is handed on without being read here.
     */
    public Observable<GetPayLinkSBPResponse> GetPayLinkSBPMethod(GetPayLinkSBPRequest request) {
        return mServerApi.GetPayLinkSBPMethod(request);
    }


    /**
     * A single status read; any polling would be the caller's to set up, since no repeat is added
     * here.
     */
    public Observable<GetOrderStatusResponse> GetOrderStatusMethod(GetOrderStatusRequest request) {
        return mServerApi.GetOrderStatusMethod(request);
    }

    /**
     * Uses GetMyOrdersMethodRequest, while GetMyActiveOrdersMethod below takes
     * GetMyActiveOrdersRequest, so the two lists cannot share a request object.
     */
    public Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(GetMyOrdersMethodRequest request) {
        return mServerApi.GetMyOrdersMethod(request);
    }

    /**
     * Pass-through for active orders with its own request and response types.
     */
    public Observable<GetMyActiveOrdersMethodResponse> GetMyActiveOrdersMethod(GetMyActiveOrdersRequest request) {
        return mServerApi.GetMyActiveOrdersMethod(request);
    }

    /**
     * Single order lookup; the request is forwarded unchecked.
     */
    public Observable<GetOrderByIdMethodResponse> GetOrderByIdMethod(GetOrderByIdMethodRequest request) {
        return mServerApi.GetOrderByIdMethod(request);
    }

    /**
     * Removal and CancelOrderMethod are distinct ServerApi calls with their own types; this class
     * does not relate them.
     */
    public Observable<RemoveOrderMethodResponse> RemoveOrderMethod(RemoveOrderMethodRequest request) {
        return mServerApi.RemoveOrderMethod(request);
    }
    
    /**
     * Pass-through; delivery cost is not computed or cached here.
     */
    public Observable<CalculateDeliveryMethodResponse> CalculateDeliveryMethod(CalculateDeliveryMethodRequest request) {
        return mServerApi.CalculateDeliveryMethod(request);
    }

    /**
     * Lower-case name matching the ServerApi method; request and response pass through unchanged.
     */
    public Observable<GetCookingTimeResponse> getCookingTime(GetCookingTimeRequest request) {
        return mServerApi.getCookingTime(request);
    }

    /**
     * Cancelling goes through its own request and response types, separate from RemoveOrderMethod.
     */
    public Observable<CancelOrderMethodResponse> CancelOrderMethod(CancelOrderMethodRequest request) {
        return mServerApi.CancelOrderMethod(request);
    }

    /**
     * One of two payment-creation routes; this one takes a cryptogram request,
     * createPaymentByCardToken a card-token request.
     */
    public Observable<CreatePaymentByCryptogramMethodResponse> CreatePaymentByCryptogramMethod(CreatePaymentByCryptogramMethodRequest request) {
        return mServerApi.CreatePaymentByCryptogramMethod(request);
    }

    /**
     * The card-token route; forwarded without inspection, like the cryptogram route above.
     */
    public Observable<CreatePaymentByCardTokenResponse> createPaymentByCardToken(CreatePaymentByCardTokenRequest request) {
        return mServerApi.createPaymentByCardToken(request);
    }

    /**
     * Reads the request before calling, so a null request throws a NullPointerException right
     * here, before any Observable exists, unlike the other methods, which pass it on unread.
     */
    public Observable<Submit3dsPaymentMethodResponse> Submit3dsPaymentMethod(Submit3dsPaymentMethodRequest request) {
        // A request whose getCRes() returns any non-null value is sent to
        // Submit3dsV2PaymentMethod; both branches return the same Submit3dsPaymentMethodResponse
        // type, so callers handle either result alike.
        if (request.getCRes() != null)
            return mServerApi.Submit3dsV2PaymentMethod(request);

        // Reached only when getCRes() returns null, so a request built without that value goes to
        // Submit3dsPaymentMethod.
        return mServerApi.Submit3dsPaymentMethod(request);
    }

    /**
     * Pass-through; the payment type is set only by what the request carries.
     */
    public Observable<SetOrderPaymentTypeMethodResponse> SetOrderPaymentTypeMethod(SetOrderPaymentTypeMethodRequest request) {
        return mServerApi.SetOrderPaymentTypeMethod(request);
    }

    /**
     * Reads the user's own promo code; EnterPromoCodeMethod applies one through a separate call.
     */
    public Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(GetMyPromoCodeMethodRequest request) {
        return mServerApi.GetMyPromoCodeMethod(request);
    }

    /**
     * Pass-through; the entered code is not trimmed or checked here.
     */
    public Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(EnterPromoCodeMethodRequest request) {
        return mServerApi.EnterPromoCodeMethod(request);
    }

    /**
     * Pass-through for the unread count; it is not updated locally after MarkMessagesAsReadMethod,
     * so a fresh count needs a new call.
     */
    public Observable<GetUnreadMessagesCountMethodResponse> GetUnreadMessagesCountMethod(GetUnreadMessagesCountMethodRequest request) {
        return mServerApi.GetUnreadMessagesCountMethod(request);
    }

    /**
     * Pass-through for notifications with no paging or caching added.
     */
    public Observable<GetNotificationsMethodResponse> GetNotificationsMethod(GetNotificationsMethodRequest request) {
        return mServerApi.GetNotificationsMethod(request);
    }

    /**
     * Marks messages as read; nothing here refreshes GetUnreadMessagesCountMethod afterwards.
     */
    public Observable<MarkMessagesAsReadMethodResponse> MarkMessagesAsReadMethod(MarkMessagesAsReadMethodRequest request) {
        return mServerApi.MarkMessagesAsReadMethod(request);
    }

    /**
     * Pass-through; the push details come only from the request.
     */
    public Observable<ConfirmPushMethodResponse> ConfirmPushMethod(ConfirmPushMethodRequest request) {
        return mServerApi.ConfirmPushMethod(request);
    }

    /**
     * Pass-through; the session check's outcome is returned to the caller and not stored here.
     */
    public Observable<CheckSessionResponse> CheckSessionMethod(CheckSessionRequest request) {
        return mServerApi.CheckSessionMethod(request);
    }

    /**
     * Takes no request object; the timestamp is returned as the ServerApi gives it.
     */
    public Observable<GetTimestampResponse> getTimestamp() {
        return mServerApi.getTimestamp();
    }

    /**
     * Pass-through for account removal; no local data is cleared here.
     */
    public Observable<RemoveClientAccountMethodResponse> RemoveClientAccountMethod(RemoveClientAccountMethodRequest request) {
        return mServerApi.RemoveClientAccountMethod(request);
    }

    /**
     * The request type names orders while the response type does not; the request is forwarded as
     * is.
     */
    public Observable<GetPaymentTypesResponse> GetPaymentTypesMethod(GetPaymentTypesByOrderRequest request) {
        return mServerApi.GetPaymentTypesMethod(request);
    }

    /**
     * Shares GetNearestCitiesMethodRequest and its response type with
     * GetNearestCitiesByCountryMethod, mirroring the GetCitiesMethod pair above.
     */
    public Observable<GetNearestCitiesMethodResponse> GetNearestCitiesMethod(GetNearestCitiesMethodRequest request) {
        return mServerApi.GetNearestCitiesMethod(request);
    }

    /**
     * Same types as GetNearestCitiesMethod; only the ServerApi method called differs.
     */
    public Observable<GetNearestCitiesMethodResponse> GetNearestCitiesByCountryMethod(GetNearestCitiesMethodRequest request) {
        return mServerApi.GetNearestCitiesByCountryMethod(request);
    }

    /**
     * Forwards the search string inside the request unchanged; no trimming, length limit or
     * debouncing is applied here.
     */
    public Observable<FindAddressByStringMethodResponse> FindAddressByStringMethod(FindAddressByStringMethodRequest request) {
        return mServerApi.FindAddressByStringMethod(request);
    }

    /**
     * Last pass-through; options are returned as the ServerApi's Observable with nothing added.
     */
    public Observable<GetOptionsResponse> GetOptionsMethod(GetOptionsRequest request) {
        return mServerApi.GetOptionsMethod(request);
    }
}
