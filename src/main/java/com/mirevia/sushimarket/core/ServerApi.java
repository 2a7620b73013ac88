/*
 * Declares the backend's JSON endpoints as Retrofit service methods. Each one posts its single
 * request object as the body and parses the reply into the matching response type. Retrofit
 * supplies the implementation at runtime, so the interface needs a Retrofit instance with a JSON
 * converter and an RxJava 2 call adapter. Relative paths resolve against that instance's base URL.
 * Feedback and photo saving appear here as JSON and also as multipart uploads in
 * MultipartMethodsApi, posting to the same paths.
 */
package com.mirevia.sushimarket.core;

import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmLoginMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmPushMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ConfirmRegistrationMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreateDeliveryOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreateFeedbackMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCardIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCryptogramMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.CreatePickupOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetActionByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetActionsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCardByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetCountriesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetFullVersionMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetGiftByIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyCardsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyGiftsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyOrdersMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPhotosMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyProfileMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNearestCitiesMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetOrdersByIdsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsByIdsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetProductsMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetVersionMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.LoginMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.LogoutMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RegisterMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveMyPhotoMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.RemoveOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SaveMyCardMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SaveMyPhotoMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SetDeviceInfoMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SetMyCityMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.Submit3dsPaymentMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderMethodRequest;
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CancelOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CheckSessionMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmLoginMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmPushMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ConfirmRegistrationMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreateDeliveryOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreateFeedbackMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCardIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.CreatePickupOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.EnterPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByStringMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetActionByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetActionsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCardByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCategoriesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetDeliveryZonesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetFullVersionMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetGiftByIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyCardsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyGiftsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyOrdersMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPhotosMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyProfileMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNearestCitiesMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetOrdersByIdsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetProductsByIdsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetProductsMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetUnreadMessagesCountMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetVersionMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.LoginMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.LogoutMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RegisterMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveClientAccountMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveMyPhotoMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.RemoveOrderMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SaveMyCardMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SaveMyPhotoMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SetDeviceInfoMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SetMyCityMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.SetOrderPaymentTypeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.Submit3dsPaymentMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.UpdateMyProfileMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderMethodResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Only the POST path decides which server call runs. Renaming a method leaves the request
 * unchanged, but editing a path string sends the call somewhere else. Passing null as the request
 * is rejected by Retrofit rather than sent as an empty body.
 */
public interface ServerApi {

    /**
     * With the RxJava 2 adapter, calling this sends nothing. The request goes out on each
     * subscription, so a second subscriber sends a second request.
     */
    @POST("calculateDelivery")
    Observable<CalculateDeliveryMethodResponse> CalculateDeliveryMethod(
            @Body CalculateDeliveryMethodRequest request);

    /**
     * For a body type the Observable emits one parsed response and completes, or signals an
     * HttpException for a non-2xx status. cancelOrder is a separate path from removeOrder further
     * down.
     */
    @POST("cancelOrder")
    Observable<CancelOrderMethodResponse> CancelOrderMethod(
            @Body CancelOrderMethodRequest request);

    /**
     * Request and response classes pair one-to-one with their path in most methods. The
     * exceptions, the two city lookups and the two nearest-city lookups, share classes and are
     * noted where they occur.
     */
    @POST("checkSession")
    Observable<CheckSessionMethodResponse> CheckSessionMethod(
            @Body CheckSessionMethodRequest request);

    /**
     * Pairs by name with LoginMethod; each reaches the server as its own request on its own path.
     */
    @POST("confirmLogin")
    Observable<ConfirmLoginMethodResponse> ConfirmLoginMethod(
            @Body ConfirmLoginMethodRequest request);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying HTTP call, which
     * holds for every method here.
     */
    @POST("confirmPush")
    Observable<ConfirmPushMethodResponse> ConfirmPushMethod(
            @Body ConfirmPushMethodRequest request);

    /**
     * Pairs by name with RegisterMethod further down, posted to a separate path.
     */
    @POST("confirmRegistration")
    Observable<ConfirmRegistrationMethodResponse> ConfirmRegistrationMethod(
            @Body ConfirmRegistrationMethodRequest request);

    /**
     * Delivery and pickup orders go through separate paths with separate request types, so the
     * order's kind is chosen by which method is called.
     */
    @POST("createDeliveryOrder")
    Observable<CreateDeliveryOrderMethodResponse> CreateDeliveryOrderMethod(
            @Body CreateDeliveryOrderMethodRequest request);

    /**
     * JSON form of createFeedback. The multipart createFeedback in MultipartMethodsApi posts to
     * the same path but can carry a photo part, which this body type does not.
     */
    @POST("createFeedback")
    Observable<CreateFeedbackMethodResponse> CreateFeedbackMethod(
            @Body CreateFeedbackMethodRequest request);

    /**
     * Pays with a card referred to by id, while CreatePaymentByCryptogramMethod sends a cryptogram
     * on a separate path with its own response type.
     */
    @POST("createPaymentByCardId")
    Observable<CreatePaymentByCardIdMethodResponse> CreatePaymentByCardIdMethod(
            @Body CreatePaymentByCardIdMethodRequest request);

    /**
     * A distinct payment path from createPaymentByCardId, parsed into its own response class.
     */
    @POST("createPaymentByCryptogram")
    Observable<CreatePaymentByCryptogramMethodResponse> CreatePaymentByCryptogramMethod(
            @Body CreatePaymentByCryptogramMethodRequest request);

    /**
     * Counterpart of CreateDeliveryOrderMethod for pickup, with its own request and response
     * types.
     */
    @POST("createPickupOrder")
    Observable<CreatePickupOrderMethodResponse> CreatePickupOrderMethod(
            @Body CreatePickupOrderMethodRequest request);

    /**
     * Posts a code the user enters, while reading the user's own code goes through
     * GetMyPromoCodeMethod.
     */
    @POST("enterPromoCode")
    Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(
            @Body EnterPromoCodeMethodRequest request);

    /**
     * The path is findAddressByStrings, plural, though the method and its types use the singular.
     * Since only the path decides the endpoint, it must keep that spelling.
     */
    @POST("findAddressByStrings")
    Observable<FindAddressByStringMethodResponse> FindAddressByStringMethod(
            @Body FindAddressByStringMethodRequest request);

    /**
     * Fetches one action, while GetActionsMethod below fetches the list on a different path.
     */
    @POST("getActionById")
    Observable<GetActionByIdMethodResponse> GetActionByIdMethod(
            @Body GetActionByIdMethodRequest request);

    /**
     * List counterpart of GetActionByIdMethod above.
     */
    @POST("getActions")
    Observable<GetActionsMethodResponse> GetActionsMethod(
            @Body GetActionsMethodRequest request);

    /**
     * Single card lookup by id, separate from the list returned by GetMyCardsMethod.
     */
    @POST("getCardById")
    Observable<GetCardByIdMethodResponse> GetCardByIdMethod(
            @Body GetCardByIdMethodRequest request);

    @POST("getCategories")
    Observable<GetCategoriesMethodResponse> GetCategoriesMethod(
            @Body GetCategoriesMethodRequest request);

    /**
     * Shares GetCitiesMethodRequest and GetCitiesMethodResponse with GetCitiesMethod but posts to
     * getCitiesByCountry. The same request object can be sent to either path, and only the method
     * called decides which one the server answers.
     */
    @POST("getCitiesByCountry")
    Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(
            @Body GetCitiesMethodRequest request);

    /**
     * Same request and response classes as GetCitiesByCountryMethod; only the path differs.
     */
    @POST("getCities")
    Observable<GetCitiesMethodResponse> GetCitiesMethod(
            @Body GetCitiesMethodRequest request);

    /**
     * Named in the singular, yet it posts to getCountries and parses GetCountriesMethodResponse.
     */
    @POST("getCountries")
    Observable<GetCountriesMethodResponse> GetCountryMethod(
            @Body GetCountriesMethodRequest request);

    /**
     * The path ends in ByCity, which the method name leaves out.
     */
    @POST("getDeliveryZonesByCity")
    Observable<GetDeliveryZonesMethodResponse> GetDeliveryZonesMethod(
            @Body GetDeliveryZonesMethodRequest request);

    /**
     * getFullVersion and getVersion are two paths with separate response types, so switching
     * between them changes the parsed class too.
     */
    @POST("getFullVersion")
    Observable<GetFullVersionMethodResponse> GetFullVersionMethod(
            @Body GetFullVersionMethodRequest request);

    /**
     * Single gift lookup, while GetMyGiftsMethod lists the user's gifts on another path.
     */
    @POST("getGiftById")
    Observable<GetGiftByIdMethodResponse> GetGiftByIdMethod(
            @Body GetGiftByIdMethodRequest request);

    @POST("getMyCards")
    Observable<GetMyCardsMethodResponse> GetMyCardsMethod(
            @Body GetMyCardsMethodRequest request);

    @POST("getMyGifts")
    Observable<GetMyGiftsMethodResponse> GetMyGiftsMethod(
            @Body GetMyGiftsMethodRequest request);

    /**
     * Lists the user's orders, while GetOrdersByIdsMethod fetches chosen orders on a separate
     * path.
     */
    @POST("getMyOrders")
    Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(
            @Body GetMyOrdersMethodRequest request);

    /**
     * Photos are listed here, added through SaveMyPhotoMethod or the multipart addMyPhoto, and
     * removed through RemoveMyPhotoMethod.
     */
    @POST("getMyPhotos")
    Observable<GetMyPhotosMethodResponse> GetMyPhotosMethod(
            @Body GetMyPhotosMethodRequest request);

    @POST("getMyProfile")
    Observable<GetMyProfileMethodResponse> GetMyProfileMethod(
            @Body GetMyProfileMethodRequest request);

    @POST("getMyPromoCode")
    Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(
            @Body GetMyPromoCodeMethodRequest request);

    /**
     * Shares GetNearestCitiesMethodRequest and GetNearestCitiesMethodResponse with
     * GetNearestCitiesMethod; only the path, getNearestCitiesByCountry, differs.
     */
    @POST("getNearestCitiesByCountry")
    Observable<GetNearestCitiesMethodResponse> GetNearestCitiesByCountryMethod(
            @Body GetNearestCitiesMethodRequest request);

    /**
     * Same classes as the by-country variant above, posted to getNearestCities.
     */
    @POST("getNearestCities")
    Observable<GetNearestCitiesMethodResponse> GetNearestCitiesMethod(
            @Body GetNearestCitiesMethodRequest request);

    /**
     * Notifications and the unread message count are separate paths, each parsed into its own
     * response type.
     */
    @POST("getNotifications")
    Observable<GetNotificationsMethodResponse> GetNotificationsMethod(
            @Body GetNotificationsMethodRequest request);

    /**
     * Fetches chosen orders in one call, unlike the full list from GetMyOrdersMethod.
     */
    @POST("getOrdersByIds")
    Observable<GetOrdersByIdsMethodResponse> GetOrdersByIdsMethod(
            @Body GetOrdersByIdsMethodRequest request);

    /**
     * Fetches chosen products, while GetProductsMethod below uses its own request and response
     * classes on getProducts.
     */
    @POST("getProductsByIds")
    Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(
            @Body GetProductsByIdsMethodRequest request);

    @POST("getProducts")
    Observable<GetProductsMethodResponse> GetProductsMethod(
            @Body GetProductsMethodRequest request);

    /**
     * Stores are looked up by city on this path, apart from the city lists above.
     */
    @POST("getStoresByCityId")
    Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(
            @Body GetStoresByCityIdMethodRequest request);

    /**
     * Reads a count only; marking messages read goes through MarkMessagesAsReadMethod.
     */
    @POST("getUnreadMessagesCount")
    Observable<GetUnreadMessagesCountMethodResponse> GetUnreadMessagesCountMethod(
            @Body GetUnreadMessagesCountMethodRequest request);

    /**
     * Shorter counterpart of GetFullVersionMethod, with its own response class.
     */
    @POST("getVersion")
    Observable<GetVersionMethodResponse> GetVersionMethod(
            @Body GetVersionMethodRequest request);

    /**
     * Paired with ConfirmLoginMethod on a separate path, and ended by LogoutMethod.
     */
    @POST("login")
    Observable<LoginMethodResponse> LoginMethod(
            @Body LoginMethodRequest request);

    @POST("logout")
    Observable<LogoutMethodResponse> LogoutMethod(
            @Body LogoutMethodRequest request);

    /**
     * Counterpart of GetUnreadMessagesCountMethod, posted to its own path.
     */
    @POST("markMessagesAsRead")
    Observable<MarkMessagesAsReadMethodResponse> MarkMessagesAsReadMethod(
            @Body MarkMessagesAsReadMethodRequest request);

    /**
     * Paired with ConfirmRegistrationMethod, each sent as its own request.
     */
    @POST("register")
    Observable<RegisterMethodResponse> RegisterMethod(
            @Body RegisterMethodRequest request);

    /**
     * The path is clientAccountRemove, worded in the reverse order from the method name, and it is
     * this string that the server receives.
     */
    @POST("clientAccountRemove")
    Observable<RemoveClientAccountMethodResponse> RemoveClientAccountMethod(
            @Body RemoveClientAccountMethodRequest request);

    /**
     * Removes a photo through JSON; there is no multipart form of this call.
     */
    @POST("removeMyPhoto")
    Observable<RemoveMyPhotoMethodResponse> RemoveMyPhotoMethod(
            @Body RemoveMyPhotoMethodRequest request);

    /**
     * A separate path from cancelOrder, with separate request and response types.
     */
    @POST("removeOrder")
    Observable<RemoveOrderMethodResponse> RemoveOrderMethod(
            @Body RemoveOrderMethodRequest request);

    /**
     * Saves a card, which can then be read through GetMyCardsMethod or GetCardByIdMethod.
     */
    @POST("saveMyCard")
    Observable<SaveMyCardMethodResponse> SaveMyCardMethod(
            @Body SaveMyCardMethodRequest request);

    /**
     * JSON form of saveMyPhoto. The multipart addMyPhoto in MultipartMethodsApi posts to the same
     * path with a file part instead.
     */
    @POST("saveMyPhoto")
    Observable<SaveMyPhotoMethodResponse> SaveMyPhotoMethod(
            @Body SaveMyPhotoMethodRequest request);

    /**
     * Posted to setDeviceInfo with its own request class, parsed into SetDeviceInfoMethodResponse.
     */
    @POST("setDeviceInfo")
    Observable<SetDeviceInfoMethodResponse> SetDeviceInfoMethod(
            @Body SetDeviceInfoMethodRequest request);

    /**
     * Sets the user's city on its own path, while the multipart createFeedback also sends a cityId
     * field with each feedback.
     */
    @POST("setMyCity")
    Observable<SetMyCityMethodResponse> SetMyCityMethod(
            @Body SetMyCityMethodRequest request);

    /**
     * Sets the payment type on its own path, separate from the payment-creation calls above.
     */
    @POST("setOrderPaymentType")
    Observable<SetOrderPaymentTypeMethodResponse> SetOrderPaymentTypeMethod(
            @Body SetOrderPaymentTypeMethodRequest request);

    /**
     * Posts to submit3dsPayment, separate from both createPayment paths, with its own response
     * type.
     */
    @POST("submit3dsPayment")
    Observable<Submit3dsPaymentMethodResponse> Submit3dsPaymentMethod(
            @Body Submit3dsPaymentMethodRequest request);

    /**
     * Write counterpart of GetMyProfileMethod, posted to updateMyProfile.
     */
    @POST("updateMyProfile")
    Observable<UpdateMyProfileMethodResponse> UpdateMyProfileMethod(
            @Body UpdateMyProfileMethodRequest request);

    /**
     * The last endpoint. It posts to validateOrder and parses ValidateOrderMethodResponse like
     * every other method, and it shares no classes with the order-creation calls.
     */
    @POST("validateOrder")
    Observable<ValidateOrderMethodResponse> ValidateOrderMethod(
            @Body ValidateOrderMethodRequest request);
}
