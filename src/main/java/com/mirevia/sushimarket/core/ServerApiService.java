/*
 * Exposes each remote server operation as one method that takes a typed request object and returns
 * an RxJava Observable of the matching typed response. Every method passes its argument unchanged
 * to the same-named method of the ServerApi held in the single field. It returns that method's
 * Observable as-is, adding no schedulers, retries, error mapping or caching. The class keeps no
 * other state, so calls don't depend on one another, and any ordering between them (for example
 * LoginMethod before ConfirmLoginMethod) is up to the callers. Whether a request goes out when a
 * method is called or only on subscription depends on the ServerApi implementation, not on this
 * class.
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

/**
 * A thin facade over ServerApi. The region markers group the methods into core data, auth, user
 * info, actions, orders, payments, feedbacks, gifts, promo codes, notifications, push and session
 * for readability only; the grouping has no effect at runtime. Adding a server operation means
 * declaring it on ServerApi and adding a matching one-line forwarder here with the same request
 * and response types.
 */
public class ServerApiService {

    /**
     * The only state of the class. It is assigned once in the constructor and never replaced, so
     * every call on an instance goes through the same ServerApi.
     */
    private ServerApi mServerApi;

    /**
     * Stores the given ServerApi without checking it. A null argument is accepted here and only
     * shows up as a NullPointerException on the first forwarded call, not at construction.
     */
    public ServerApiService(ServerApi serverApi) {
        mServerApi = serverApi;
    }

    //region Core
    public Observable<GetVersionMethodResponse> GetVersionMethod(GetVersionMethodRequest request) {
        // The Observable comes back exactly as ServerApi produced it, so subscribers see
        // ServerApi's own emissions and errors. The same holds for every method below.
        return mServerApi.GetVersionMethod(request);
    }

    /**
     * A separate server call from GetVersionMethod, with its own request and response types;
     * nothing here derives one result from the other.
     */
    public Observable<GetFullVersionMethodResponse> GetFullVersionMethod(GetFullVersionMethodRequest request) {
        return mServerApi.GetFullVersionMethod(request);
    }

    public Observable<GetCitiesMethodResponse> GetCitiesMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesMethod(request);
    }

    /**
     * Uses the same request and response types as GetCitiesMethod and differs only in the
     * ServerApi method it calls. The types don't tell the two apart, so callers pick the variant
     * by method name alone.
     */
    public Observable<GetCitiesMethodResponse> GetCitiesByCountryMethod(GetCitiesMethodRequest request) {
        return mServerApi.GetCitiesByCountryMethod(request);
    }

    /**
     * The method name is singular while its request and response types are plural; all of them
     * belong to this one country call.
     */
    public Observable<GetCountriesMethodResponse> GetCountryMethod(GetCountriesMethodRequest request) {
        return mServerApi.GetCountryMethod(request);
    }

    public Observable<GetNearestCitiesMethodResponse> GetNearestCitiesMethod(GetNearestCitiesMethodRequest request) {
        return mServerApi.GetNearestCitiesMethod(request);
    }

    /**
     * Pairs with GetNearestCitiesMethod the way the two city methods above pair: same request and
     * response types, different ServerApi method.
     */
    public Observable<GetNearestCitiesMethodResponse> GetNearestCitiesByCountryMethod(GetNearestCitiesMethodRequest request) {
        return mServerApi.GetNearestCitiesByCountryMethod(request);
    }

    /**
     * Takes a request object rather than a bare city id, so the id travels inside
     * GetStoresByCityIdMethodRequest.
     */
    public Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(GetStoresByCityIdMethodRequest request) {
        return mServerApi.GetStoresByCityIdMethod(request);
    }

    public Observable<GetDeliveryZonesMethodResponse> GetDeliveryZonesMethod(GetDeliveryZonesMethodRequest request) {
        return mServerApi.GetDeliveryZonesMethod(request);
    }

    public Observable<GetCategoriesMethodResponse> GetCategoriesMethod(GetCategoriesMethodRequest request) {
        return mServerApi.GetCategoriesMethod(request);
    }

    public Observable<GetProductsMethodResponse> GetProductsMethod(GetProductsMethodRequest request) {
        return mServerApi.GetProductsMethod(request);
    }

    /**
     * Has types distinct from GetProductsMethod, so a response from one can't be passed where the
     * other's is expected.
     */
    public Observable<GetProductsByIdsMethodResponse> GetProductsByIdsMethod(GetProductsByIdsMethodRequest request) {
        return mServerApi.GetProductsByIdsMethod(request);
    }
    //endregion

    //region Auth
    public Observable<LoginMethodResponse> LoginMethod(LoginMethodRequest request) {
        // Only forwards the request. Nothing from the response is stored in this class, so any
        // session data the response carries must be kept by the caller for later calls.
        return mServerApi.LoginMethod(request);
    }

    /**
     * Nothing in this class links this call to LoginMethod. Any value from the login response that
     * the confirmation needs has to be placed into this request by the caller.
     */
    public Observable<ConfirmLoginMethodResponse> ConfirmLoginMethod(ConfirmLoginMethodRequest request) {
        return mServerApi.ConfirmLoginMethod(request);
    }

    /**
     * Clears nothing locally, since this class holds no session; any local sign-out state belongs
     * to the caller.
     */
    public Observable<LogoutMethodResponse> LogoutMethod(LogoutMethodRequest request) {
        return mServerApi.LogoutMethod(request);
    }

    /**
     * Like the login pair, this confirmation is unconnected here to RegisterMethod below. The two
     * calls can be made in either order as far as this class is concerned.
     */
    public Observable<ConfirmRegistrationMethodResponse> ConfirmRegistrationMethod(ConfirmRegistrationMethodRequest request) {
        return mServerApi.ConfirmRegistrationMethod(request);
    }

    public Observable<RegisterMethodResponse> RegisterMethod(RegisterMethodRequest request) {
        return mServerApi.RegisterMethod(request);
    }
    //endregion

    //region User Info
    public Observable<GetMyProfileMethodResponse> GetMyProfileMethod(GetMyProfileMethodRequest request) {
        // Each user-info call below forwards the request as given. Identifying which user is
        // concerned is left to the request contents and ServerApi.
        return mServerApi.GetMyProfileMethod(request);
    }

    public Observable<UpdateMyProfileMethodResponse> UpdateMyProfileMethod(UpdateMyProfileMethodRequest request) {
        return mServerApi.UpdateMyProfileMethod(request);
    }

    /**
     * Returns the server's response type unchanged; this class sends device information only when
     * a caller invokes this method.
     */
    public Observable<SetDeviceInfoMethodResponse> SetDeviceInfoMethod(SetDeviceInfoMethodRequest request) {
        return mServerApi.SetDeviceInfoMethod(request);
    }

    public Observable<GetMyPhotosMethodResponse> GetMyPhotosMethod(GetMyPhotosMethodRequest request){
        return mServerApi.GetMyPhotosMethod(request);
    }

    public Observable<SaveMyPhotoMethodResponse> SaveMyPhotoMethod(SaveMyPhotoMethodRequest request){
        // Save and remove photo calls each have their own request type. Nothing here keeps a local
        // photo list in step with them, so callers re-fetch via GetMyPhotosMethod if they need the
        // current list.
        return mServerApi.SaveMyPhotoMethod(request);
    }

    public Observable<RemoveMyPhotoMethodResponse> RemoveMyPhotoMethod(RemoveMyPhotoMethodRequest request){
        return mServerApi.RemoveMyPhotoMethod(request);
    }

    public Observable<RemoveClientAccountMethodResponse> RemoveClientAccountMethod(RemoveClientAccountMethodRequest request){
        // Forwarded like every other method, with no extra guard or confirmation step added in
        // this class.
        return mServerApi.RemoveClientAccountMethod(request);
    }

    public Observable<SetMyCityMethodResponse> SetMyCityMethod(SetMyCityMethodRequest request){
        // Sets the city on the server only; no city choice is cached here.
        return mServerApi.SetMyCityMethod(request);
    }
    //endregion

    //region Actions
    public Observable<GetActionsMethodResponse> GetActionsMethod(GetActionsMethodRequest request) {
        return mServerApi.GetActionsMethod(request);
    }

    public Observable<GetActionByIdMethodResponse> GetActionByIdMethod(GetActionByIdMethodRequest request) {
        // Takes its id inside the request object, like the other by-id methods in this class.
        return mServerApi.GetActionByIdMethod(request);
    }
    //endregion

    //region Orders and Address
    public Observable<FindAddressByStringMethodResponse> FindAddressByStringMethod(FindAddressByStringMethodRequest request) {
        // The only method in the Orders and Address region; its placement has no effect on
        // behavior.
        return mServerApi.FindAddressByStringMethod(request);
    }
    //endregion

    //region Orders
    public Observable<ValidateOrderMethodResponse> ValidateOrderMethod(ValidateOrderMethodRequest request) {
        // Nothing ties validation to the create methods below. Callers decide whether to validate
        // before CreatePickupOrderMethod or CreateDeliveryOrderMethod, and this class does not
        // check which.
        return mServerApi.ValidateOrderMethod(request);
    }

    public Observable<CreatePickupOrderMethodResponse> CreatePickupOrderMethod(CreatePickupOrderMethodRequest request) {
        return mServerApi.CreatePickupOrderMethod(request);
    }

    /**
     * Has its own request and response types, separate from the pickup variant above, so the two
     * order kinds can't be mixed up at compile time.
     */
    public Observable<CreateDeliveryOrderMethodResponse> CreateDeliveryOrderMethod(CreateDeliveryOrderMethodRequest request){
        return mServerApi.CreateDeliveryOrderMethod(request);
    }

    public Observable<GetMyOrdersMethodResponse> GetMyOrdersMethod(GetMyOrdersMethodRequest request){
        return mServerApi.GetMyOrdersMethod(request);
    }

    public Observable<GetOrdersByIdsMethodResponse> GetOrdersByIdsMethod(GetOrdersByIdsMethodRequest request){
        // Takes several ids in one request, unlike GetMyOrdersMethod above, which needs no ids
        // from the caller.
        return mServerApi.GetOrdersByIdsMethod(request);
    }

    public Observable<RemoveOrderMethodResponse> RemoveOrderMethod(RemoveOrderMethodRequest request){
        return mServerApi.RemoveOrderMethod(request);
    }

    public Observable<CalculateDeliveryMethodResponse> CalculateDeliveryMethod(CalculateDeliveryMethodRequest request){
        // Forwards the calculation request. No delivery price is computed or kept locally.
        return mServerApi.CalculateDeliveryMethod(request);
    }

    public Observable<CancelOrderMethodResponse> CancelOrderMethod(CancelOrderMethodRequest request){
        // Distinct from RemoveOrderMethod above: the two methods call different ServerApi methods
        // with different request and response types.
        return mServerApi.CancelOrderMethod(request);
    }
    //endregion

    //region Payments
    public Observable<GetCardByIdMethodResponse> GetCardByIdMethod(GetCardByIdMethodRequest request){
        return mServerApi.GetCardByIdMethod(request);
    }

    public Observable<GetMyCardsMethodResponse> GetMyCardsMethod(GetMyCardsMethodRequest request){
        return mServerApi.GetMyCardsMethod(request);
    }

    public Observable<SaveMyCardMethodResponse> SaveMyCardMethod(SaveMyCardMethodRequest request){
        // Saves a card on the server. The card list from GetMyCardsMethod is not refreshed by this
        // class afterwards.
        return mServerApi.SaveMyCardMethod(request);
    }

    public Observable<CreatePaymentByCryptogramMethodResponse> CreatePaymentByCryptogramMethod(CreatePaymentByCryptogramMethodRequest request){
        return mServerApi.CreatePaymentByCryptogramMethod(request);
    }

    public Observable<CreatePaymentByCardIdMethodResponse> CreatePaymentByCardIdMethod(CreatePaymentByCardIdMethodRequest request){
        // The two create-payment methods differ only in request type: one carries a cryptogram,
        // the other a saved card id.
        return mServerApi.CreatePaymentByCardIdMethod(request);
    }

    public Observable<Submit3dsPaymentMethodResponse> Submit3dsPaymentMethod(Submit3dsPaymentMethodRequest request){
        // Has no link here to the create-payment calls. Any identifiers from their responses that
        // this step needs must be copied into its request by the caller.
        return mServerApi.Submit3dsPaymentMethod(request);
    }

    public Observable<SetOrderPaymentTypeMethodResponse> SetOrderPaymentTypeMethod(SetOrderPaymentTypeMethodRequest request){
        // Sets the payment type through its own server call, separate from the create-payment
        // methods above.
        return mServerApi.SetOrderPaymentTypeMethod(request);
    }
    //endregion

    //region Feedbacks
    public Observable<CreateFeedbackMethodResponse> CreateFeedbackMethod(CreateFeedbackMethodRequest request) {
        // The only method in the Feedbacks region; it forwards like the rest.
        return mServerApi.CreateFeedbackMethod(request);
    }
    //endregion

    //region Gifts
    public Observable<GetMyGiftsMethodResponse> GetMyGiftsMethod(GetMyGiftsMethodRequest request) {
        return mServerApi.GetMyGiftsMethod(request);
    }

    public Observable<GetGiftByIdMethodResponse> GetGiftByIdMethod(GetGiftByIdMethodRequest request) {
        // Takes the gift id inside its request object, like the other by-id lookups in this class.
        return mServerApi.GetGiftByIdMethod(request);
    }
    //endregion

    //region Promo Codes
    public Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(GetMyPromoCodeMethodRequest request){
        return mServerApi.GetMyPromoCodeMethod(request);
    }

    public Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(EnterPromoCodeMethodRequest request){
        // Sends the entered code as part of the request. The result comes only from the server
        // response; this class does no local check of the code.
        return mServerApi.EnterPromoCodeMethod(request);
    }
    //endregion

    //region Notifications
    public Observable<GetUnreadMessagesCountMethodResponse> GetUnreadMessagesCountMethod(GetUnreadMessagesCountMethodRequest request){
        // Returns only the server's count. It is not cached here, so each call asks ServerApi
        // again.
        return mServerApi.GetUnreadMessagesCountMethod(request);
    }

    public Observable<GetNotificationsMethodResponse> GetNotificationsMethod(GetNotificationsMethodRequest request){
        return mServerApi.GetNotificationsMethod(request);
    }

    public Observable<MarkMessagesAsReadMethodResponse> MarkMessagesAsReadMethod(MarkMessagesAsReadMethodRequest request){
        // Marks messages on the server only. A count from GetUnreadMessagesCountMethod that a
        // caller already holds is not updated by this class.
        return mServerApi.MarkMessagesAsReadMethod(request);
    }
    //endregion

    //region Push Notifications
    public Observable<ConfirmPushMethodResponse> ConfirmPushMethod(ConfirmPushMethodRequest request){
        // The only push-related call; it forwards the confirmation request unchanged.
        return mServerApi.ConfirmPushMethod(request);
    }
    //endregion

    //region Session
    public Observable<CheckSessionMethodResponse> CheckSessionMethod(CheckSessionMethodRequest request){
        // Errors from the session check reach the subscriber unchanged. This class triggers no
        // retry or new login when a session turns out to be invalid.
        return mServerApi.CheckSessionMethod(request);
    }

    //endregion
}
