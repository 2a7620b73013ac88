/*
 * Declares the app's server endpoints as a Retrofit service interface. Each method maps to a
 * relative path that is resolved against the base URL of the Retrofit instance that creates it.
 * All methods but two send their single request object as the body of a POST. Every method returns
 * an RxJava Observable; with Retrofit's RxJava 2 call adapter, the HTTP request is sent when the
 * Observable is subscribed, not when the method is called. How request and response classes are
 * serialized depends on the converter set up where the Retrofit instance is built. The path
 * strings, not the Java method names, decide which server endpoint is called.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ServerApi {
    /**
     * The request object is serialized whole into the body, so adding a field to any request class
     * changes what the server receives on that call.
     */
    @POST("checkSession")
    Observable<CheckSessionResponse> CheckSessionMethod(@Body CheckSessionRequest request);

    /**
     * The V3 suffix is part of the path string. Changing it points the call at a different server
     * route, while every caller of the Java method stays the same.
     */
    @POST("loginV3")
    Observable<LoginMethodResponse> LoginMethod(@Body LoginMethodRequest request);

    @POST("registerV3")
    Observable<RegisterMethodResponse> RegisterMethod(@Body RegisterMethodRequest request);

    /**
     * confirmLogin and confirmRegistration have their own request and response classes, separate
     * from loginV3 and registerV3, so the payload of each call can change on its own.
     */
    @POST("confirmLogin")
    Observable<ConfirmLoginMethodResponse> ConfirmLoginMethod(@Body ConfirmLoginMethodRequest request);

    @POST("confirmRegistration")
    Observable<ConfirmRegistrationMethodResponse> ConfirmRegistrationMethod(@Body ConfirmRegistrationMethodRequest request);

    @POST("logout")
    Observable<LogoutMethodResponse> LogoutMethod(@Body LogoutMethodRequest request);

    @POST("calculateDelivery")
    Observable<CalculateDeliveryMethodResponse> CalculateDeliveryMethod(@Body CalculateDeliveryMethodRequest request);

    /**
     * Delivery and pickup orders take different request classes but share
     * CreateOrderMethodResponse. Code that handles a created order can therefore serve both paths.
     */
    @POST("createDeliveryOrder")
    Observable<CreateOrderMethodResponse> CreateDeliveryOrderMethod(@Body CreateDeliveryOrderMethodRequest request);

    @POST("createPickupOrder")
    Observable<CreateOrderMethodResponse> CreatePickupOrderMethod(@Body CreatePickupOrderMethodRequest request);

    @POST("validateOrder")
    Observable<ValidateOrderMethodResponse> ValidateOrderMethod(@Body ValidateOrderMethodRequest request);

    /**
     * Categories and products are separate calls, and getProductsByIds returns a different
     * response class than getProducts, so the results of the two are not interchangeable.
     */
    @POST("getCategories")
    Observable<GetCategoriesMethodResponse> GetCategoriesMethod(@Body GetCategoriesMethodRequest request);

    @POST("getProductsByIds")
    Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(@Body GetProductsByIdsMethodRequest request);

    @POST("getProducts")
    Observable<GetProductsMethodResponse> GetProductsMethod(@Body GetProductsMethodRequest request);

    /**
     * getOrderStatus and getOrderById return different response classes, so a status response
     * cannot stand in for a full order response.
     */
    @POST("getOrderStatus")
    Observable<GetOrderStatusResponse> GetOrderStatusMethod(@Body GetOrderStatusRequest request);

    @POST("getOrderById")
    Observable<GetOrderByIdMethodResponse> GetOrderByIdMethod(@Body GetOrderByIdMethodRequest request);

    /**
     * Active orders and all orders have separate request and response types, even though both list
     * the user's orders.
     */
    @POST("getMyActiveOrders")
    Observable<GetMyActiveOrdersMethodResponse> GetMyActiveOrdersMethod(@Body GetMyActiveOrdersRequest request);

    @POST("getMyOrders")
    Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(@Body GetMyOrdersMethodRequest request);

    /**
     * getCitiesByCountry and getCities take and return the same types, and only the path differs.
     * The shared request class must hold whatever either endpoint reads.
     */
    @POST("getCitiesByCountry")
    Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(@Body GetCitiesMethodRequest request);

    @GET("getCountries")
    Observable<GetCountriesResponse> GetCountryMethod();

    @POST("getCities")
    Observable<GetCitiesMethodResponse> GetCitiesMethod(@Body GetCitiesMethodRequest request);

    @POST("getCityById")
    Observable<GetCityByIdMethodResponse> GetCityByIdMethod(@Body GetCityByIdMethodRequest request);

    /**
     * The Java name leaves out the ByCity part of the path. Match on the path string when lining
     * this call up with the server route.
     */
    @POST("getDeliveryZonesByCity")
    Observable<GetDeliveryZonesMethodResponse> GetDeliveryZonesMethod(@Body GetDeliveryZonesMethodRequest request);

    @POST("getStoresByCityId")
    Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(@Body GetStoresByCityIdMethodRequest request);

    @POST("getStoreById")
    Observable<GetStoreByIdMethodResponse> GetStoreByIdMethod(@Body GetStoreByIdMethodRequest request);

    @POST("setDeviceInfo")
    Observable<SetDeviceInfoMethodResponse> SetDeviceInfoMethod(@Body SetDeviceInfoMethodRequest request);

    @POST("getActions")
    Observable<GetActionsMethodResponse> GetActionsMethod(@Body GetActionsMethodRequest request);

    /**
     * Reading the user's own promo code and entering a code are separate endpoints with their own
     * types.
     */
    @POST("getMyPromoCode")
    Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(@Body GetMyPromoCodeMethodRequest request);

    @POST("enterPromoCode")
    Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(@Body EnterPromoCodeMethodRequest request);

    @POST("removeMyPhoto")
    Observable<RemoveMyPhotoMethodResponse> RemoveMyPhotoMethod(@Body RemoveMyPhotoMethodRequest request);

    @POST("getMyProfile")
    Observable<GetMyProfileMethodResponse> GetMyProfileMethod(@Body GetMyProfileMethodRequest request);

    @POST("updateMyProfile")
    Observable<UpdateMyProfileMethodResponse> UpdateMyProfileMethod(@Body UpdateMyProfileMethodRequest request);

    /**
     * This is one of several payment calls. Cryptogram, card token, bank order registration and
     * the SBP link each have their own endpoint and types.
     */
    @POST("createPaymentByCryptogram")
    Observable<CreatePaymentByCryptogramMethodResponse> CreatePaymentByCryptogramMethod(@Body CreatePaymentByCryptogramMethodRequest request);

    /**
     * Notifications, the unread count and marking messages as read are three separate calls with
     * their own types. Nothing in this interface links their results.
     */
    @POST("getNotifications")
    Observable<GetNotificationsMethodResponse> GetNotificationsMethod(@Body GetNotificationsMethodRequest request);

    @POST("getUnreadMessagesCount")
    Observable<GetUnreadMessagesCountMethodResponse> GetUnreadMessagesCountMethod(@Body GetUnreadMessagesCountMethodRequest request);

    @POST("markMessagesAsRead")
    Observable<MarkMessagesAsReadMethodResponse> MarkMessagesAsReadMethod(@Body MarkMessagesAsReadMethodRequest request);

    @POST("confirmPush")
    Observable<ConfirmPushMethodResponse> ConfirmPushMethod(@Body ConfirmPushMethodRequest request);

    /**
     * cancelOrder and removeOrder are distinct endpoints with distinct request and response types.
     */
    @POST("cancelOrder")
    Observable<CancelOrderMethodResponse> CancelOrderMethod(@Body CancelOrderMethodRequest request);

    @POST("removeOrder")
    Observable<RemoveOrderMethodResponse> RemoveOrderMethod(@Body RemoveOrderMethodRequest request);

    /**
     * regOrderOnBank and regOrderOnBankAlterPay, further down, use separate request and response
     * classes, so changing one leaves the other as it is.
     */
    @POST("regOrderOnBank")
    Observable<RegOrderOnBankResponse> RegOrderOnBankMethod(@Body RegOrderOnBankRequest request);

    @POST("setOrderPaymentType")
    Observable<SetOrderPaymentTypeMethodResponse> SetOrderPaymentTypeMethod(@Body SetOrderPaymentTypeMethodRequest request);

    /**
     * submit3dsPayment and submit3dsV2Payment, at the end, share both request and response
     * classes, and only the path differs. A field added to the request for one is also sent by the
     * other.
     */
    @POST("submit3dsPayment")
    Observable<Submit3dsPaymentMethodResponse> Submit3dsPaymentMethod(@Body Submit3dsPaymentMethodRequest request);

    /**
     * The word order in the path differs from the method name. The path string is what the server
     * matches, so leave it as written.
     */
    @POST("clientAccountRemove")
    Observable<RemoveClientAccountMethodResponse> RemoveClientAccountMethod(@Body RemoveClientAccountMethodRequest request);

    /**
     * This path contains a slash, so it resolves to a nested segment under the base URL. A leading
     * slash would instead resolve from the host root and drop any path part of the base URL.
     */
    @POST("paymentTypes/byOrder")
    Observable<GetPaymentTypesResponse> GetPaymentTypesMethod(@Body GetPaymentTypesByOrderRequest request);

    /**
     * Both nearest-city endpoints share request and response types. The ByCountry one differs only
     * in its path.
     */
    @POST("getNearestCities")
    Observable<GetNearestCitiesMethodResponse> GetNearestCitiesMethod(@Body GetNearestCitiesMethodRequest request);

    @POST("getNearestCitiesByCountry")
    Observable<GetNearestCitiesMethodResponse> GetNearestCitiesByCountryMethod(@Body GetNearestCitiesMethodRequest request);

    /**
     * The path ends in the plural findAddressByStrings, while the Java name is singular. Keep the
     * path string exactly as it is.
     */
    @POST("findAddressByStrings")
    Observable<FindAddressByStringMethodResponse> FindAddressByStringMethod(@Body FindAddressByStringMethodRequest request);

    @POST("getOptions")
    Observable<GetOptionsResponse> GetOptionsMethod(@Body GetOptionsRequest request);

    @POST("regOrderOnBankAlterPay")
    Observable<RegOrderOnBankAlterPayResponse> RegOrderOnBankAlterPayMethod(@Body RegOrderOnBankAlterPayRequest request);

    /**
     * From here on, some method names start in lowercase. Names have no effect on the request;
     * only the annotation path and parameters do.
     */
    @POST("createPaymentByCardToken")
    Observable<CreatePaymentByCardTokenResponse> createPaymentByCardToken(@Body CreatePaymentByCardTokenRequest request);

    @POST("getCookingTime")
    Observable<GetCookingTimeResponse> getCookingTime(@Body GetCookingTimeRequest request);


    @POST("getTimestamp")
    Observable<GetTimestampResponse> getTimestamp();


    @POST("galvenorBalance")
    Observable<GalvenorBalanceResponse> galvenorBalance(@Body GalvenorBalanceRequest request);

    /**
     * Each subscription sends a new POST, because Observables returned by this interface are cold
     * and subscribing again repeats the HTTP request.
     */
    @POST("getPayLinkSBP")
    Observable<GetPayLinkSBPResponse> GetPayLinkSBPMethod(@Body GetPayLinkSBPRequest request);

    /**
     * Reuses Submit3dsPaymentMethodRequest and Submit3dsPaymentMethodResponse, so callers can
     * parse the result the same way as submit3dsPayment.
     */
    @POST("submit3dsV2Payment")
    Observable<Submit3dsPaymentMethodResponse> Submit3dsV2PaymentMethod(@Body Submit3dsPaymentMethodRequest request);
}
