/*
 * Declares the HTTP contract from which Retrofit generates the app's backend client. Each suspend
 * method sends one request object, serialized into the body by the converter configured on the
 * Retrofit instance, to a path resolved against that instance's base URL. It suspends until the
 * reply arrives and returns it wrapped in a retrofit2 Response. A non-2xx status does not throw:
 * it comes back as a Response whose isSuccessful is false and whose body is null, so callers must
 * check both. Transport failures such as a lost connection are thrown instead. The interface holds
 * no state and enforces no call order; base URL, headers and HTTP client all come from the
 * Retrofit builder.
 */
package com.mirevia.sushimarket.data.api

import com.mirevia.sushimarket.core.schemas.requests.AuthVkRequest
import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryRequest
import com.mirevia.sushimarket.core.schemas.requests.CancelOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.CheckRegistrationRequest
import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest
import com.mirevia.sushimarket.core.schemas.requests.CheckVersionRequest
import com.mirevia.sushimarket.core.schemas.requests.ConfirmAuthRequest
import com.mirevia.sushimarket.core.schemas.requests.ConfirmPushRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientCardRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringRequest
import com.mirevia.sushimarket.core.schemas.requests.FindCoordinatesByAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.GetActionsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCategoriesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCityByExternalIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressByIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientCardsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesByCityRequest
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetMyProfileRequest
import com.mirevia.sushimarket.core.schemas.requests.GetNearestCitiesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrderByIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrderStatusRequest
import com.mirevia.sushimarket.core.schemas.requests.GetOrdersRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentFormRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentSettingsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByStoreRequest
import com.mirevia.sushimarket.core.schemas.requests.GetProductRequest
import com.mirevia.sushimarket.core.schemas.requests.GetProductsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetStoreByExternalIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetStoresRequest
import com.mirevia.sushimarket.core.schemas.requests.GetUnreadMessagesCountRequest
import com.mirevia.sushimarket.core.schemas.requests.IntervalsRequest
import com.mirevia.sushimarket.core.schemas.requests.LoginRequest
import com.mirevia.sushimarket.core.schemas.requests.LogoutRequest
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithCardCryptRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithCardTokenRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithSberPayRequest
import com.mirevia.sushimarket.core.schemas.requests.PayWithSbpRequest
import com.mirevia.sushimarket.core.schemas.requests.RegisterRequest
import com.mirevia.sushimarket.core.schemas.requests.QrCodeForLoyaltyRequest
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountRequest
import com.mirevia.sushimarket.core.schemas.requests.RepeatOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.SendQrCodeAuthRequest
import com.mirevia.sushimarket.core.schemas.requests.SetDeviceInfoRequest
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeRequest
import com.mirevia.sushimarket.core.schemas.requests.SetPrimaryClientCardRequest
import com.mirevia.sushimarket.core.schemas.requests.Submit3dsPaymentRequest
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileRequest
import com.mirevia.sushimarket.core.schemas.requests.ValidateOrderRequest
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryResponse
import com.mirevia.sushimarket.core.schemas.responses.CancelOrderResponse
import com.mirevia.sushimarket.core.schemas.responses.CheckRegistrationResponse
import com.mirevia.sushimarket.core.schemas.responses.CheckSessionResponse
import com.mirevia.sushimarket.core.schemas.responses.CheckVersionResponse
import com.mirevia.sushimarket.core.schemas.responses.ConfirmAuthResponse
import com.mirevia.sushimarket.core.schemas.responses.ConfirmPushResponse
import com.mirevia.sushimarket.core.schemas.responses.CreateClientAddressResponse
import com.mirevia.sushimarket.core.schemas.responses.CreateOrderResponse
import com.mirevia.sushimarket.core.schemas.responses.DeleteClientAddressResponse
import com.mirevia.sushimarket.core.schemas.responses.DeleteClientCardResponse
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByCoordinatesResponse
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByStringResponse
import com.mirevia.sushimarket.core.schemas.responses.GetActionsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCategoriesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCityByExternalIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientAddressByIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientAddressesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientCardsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetDeliveryZonesByCityResponse
import com.mirevia.sushimarket.core.schemas.responses.GetDeliveryZonesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetMyProfileResponse
import com.mirevia.sushimarket.core.schemas.responses.GetNearestCitiesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetOrderByIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetOrderStatusResponse
import com.mirevia.sushimarket.core.schemas.responses.GetOrdersResponse
import com.mirevia.sushimarket.core.schemas.responses.GetPaymentFormResponse
import com.mirevia.sushimarket.core.schemas.responses.GetPaymentSettingsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetPaymentTypesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetProductResponse
import com.mirevia.sushimarket.core.schemas.responses.GetProductsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetStoreByExternalIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetStoresResponse
import com.mirevia.sushimarket.core.schemas.responses.GetTimestampResponse
import com.mirevia.sushimarket.core.schemas.responses.GetUnreadMessagesCountResponse
import com.mirevia.sushimarket.core.schemas.responses.IntervalsResponse
import com.mirevia.sushimarket.core.schemas.responses.LoginResponse
import com.mirevia.sushimarket.core.schemas.responses.LogoutResponse
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadResponse
import com.mirevia.sushimarket.core.schemas.responses.PayWithCardCryptResponse
import com.mirevia.sushimarket.core.schemas.responses.PayWithCardTokenResponse
import com.mirevia.sushimarket.core.schemas.responses.PayWithSberPayResponse
import com.mirevia.sushimarket.core.schemas.responses.PayWithSbpResponse
import com.mirevia.sushimarket.core.schemas.responses.RegisterResponse
import com.mirevia.sushimarket.core.schemas.responses.QrCodeForLoyaltyResponse
import com.mirevia.sushimarket.core.schemas.responses.RemoveClientAccountResponse
import com.mirevia.sushimarket.core.schemas.responses.SendQrCodeAuthResponse
import com.mirevia.sushimarket.core.schemas.responses.SetDeviceInfoResponse
import com.mirevia.sushimarket.core.schemas.responses.SetOrderPaymentTypeResponse
import com.mirevia.sushimarket.core.schemas.responses.SetPrimaryClientCardResponse
import com.mirevia.sushimarket.core.schemas.responses.Submit3dsPaymentResponse
import com.mirevia.sushimarket.core.schemas.responses.UpdateMyProfileResponse
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Obtained through Retrofit.create, which implements every method from its annotations alone; the
 * banner comments only group methods. Every method except getCountries is a POST, and no method
 * uses Query or Path parameters, so every input reaches the server inside the serialized body.
 */
interface ServerApiCoroutines {

    /*########## VERSION CONTROL API ##########*/

    @POST("v2/check-version")
    suspend fun checkVersion(@Body version: CheckVersionRequest): Response<CheckVersionResponse>

    /*########## PUSH MANAGEMENT API ##########*/

    @POST("setDeviceInfo")
    suspend fun setDeviceInfo(@Body setDeviceInfo: SetDeviceInfoRequest): Response<SetDeviceInfoResponse>

    /**
     * The path has no version prefix, so it resolves directly under the base URL, unlike
     * checkVersion's v2 path. A rejected confirmation arrives as a non-successful Response rather
     * than an exception.
     */
    @POST("confirmPush")
    suspend fun confirmPush(@Body confirmPushRequest: ConfirmPushRequest): Response<ConfirmPushResponse>

    /**
     * Nothing here ties this call to markMessagesAsRead or getUnreadMessagesCount. Each sends its
     * own request object, and callers combine the results.
     */
    @POST("getNotifications")
    suspend fun getNotifications(@Body notificationsRequest: GetNotificationsRequest): Response<GetNotificationsResponse>

    /**
     * Which messages are affected is decided entirely by what MarkMessagesAsReadRequest serializes
     * into the body; the method adds nothing of its own.
     */
    @POST("markMessagesAsRead")
    suspend fun markMessagesAsRead(@Body markMessagesAsReadRequest: MarkMessagesAsReadRequest): Response<MarkMessagesAsReadResponse>

    /**
     * Although only a count comes back, this is still a POST with a body, like every call except
     * getCountries.
     */
    @POST("getUnreadMessagesCount")
    suspend fun getUnreadMessagesCount(@Body getUnreadMessagesCountRequest: GetUnreadMessagesCountRequest): Response<GetUnreadMessagesCountResponse>

    /*########## SOCIAL AUTHORIZATION API ##########*/

    @POST("v4/auth/vk")
    suspend fun authVk(@Body authVkRequest: AuthVkRequest): Response<ConfirmAuthResponse>

    /*########## AUTHORIZATION API ##########*/

    @POST("v4/register")
    suspend fun register(@Body registerRequest: RegisterRequest): Response<RegisterResponse>

    /**
     * Returns ConfirmAuthResponse, the same type as confirmLogin and authVk, so one handler can
     * finish registration, login and social sign-in alike.
     */
    @POST("v4/register/confirm")
    suspend fun confirmRegister(@Body confirmAuthRequest: ConfirmAuthRequest): Response<ConfirmAuthResponse>

    /**
     * Returns LoginResponse rather than ConfirmAuthResponse; only authVk and the two confirm
     * endpoints produce the ConfirmAuthResponse shape.
     */
    @POST("v4/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * Takes the same ConfirmAuthRequest type as confirmRegister. Only the path, v4/login/confirm
     * versus v4/register/confirm, distinguishes the two flows for an identical body.
     */
    @POST("v4/login/confirm")
    suspend fun confirmLogin(@Body confirmAuthRequest: ConfirmAuthRequest): Response<ConfirmAuthResponse>

    /*########## ACCOUNT API ##########*/

    @POST("logout")
    suspend fun logout(@Body logoutRequest: LogoutRequest): Response<LogoutResponse>

    /**
     * The Kotlin method name and the path string are independent: Retrofit builds the URL only
     * from the annotation. Renaming the method never changes the endpoint, and editing the string
     * never breaks callers at compile time.
     */
    @POST("checkSession")
    suspend fun checkSession(@Body checkSessionRequest: CheckSessionRequest): Response<CheckSessionResponse>

    /**
     * Nested under v2/clients while the neighbouring account calls are unversioned. Moving an
     * endpoint to another version means changing only its annotation string.
     */
    @POST("v2/clients/is-registered")
    suspend fun checkRegistration(@Body checkRegistrationRequest: CheckRegistrationRequest): Response<CheckRegistrationResponse>

    /**
     * The path clientAccountRemove differs in word order from the method and request type names.
     * Only the annotation string reaches the server.
     */
    @POST("clientAccountRemove")
    suspend fun removeClientAccount(@Body clientAccountRemoveRequest: RemoveClientAccountRequest): Response<RemoveClientAccountResponse>

    /**
     * Callers use getQrCode while the server sees getQrCodeForLoyalty. Searching the code by one
     * name will not find the other.
     */
    @POST("getQrCodeForLoyalty")
    suspend fun getQrCode(@Body qrCodeForLoyaltyRequest: QrCodeForLoyaltyRequest): Response<QrCodeForLoyaltyResponse>

    /**
     * All inputs travel inside SendQrCodeAuthRequest. Its serialized fields are the whole request
     * payload.
     */
    @POST("sendQrCodeAuth")
    suspend fun sendQrCode(@Body sendQrCodeAuthRequest: SendQrCodeAuthRequest): Response<SendQrCodeAuthResponse>

    /*########## STORES API ##########*/

    @POST("v2/stores")
    suspend fun getStores(@Body storesRequest: GetStoresRequest): Response<GetStoresResponse>

    /**
     * An external id is carried in the request object instead of the URL. This call and
     * getCityByExternalId each have their own request and response types.
     */
    @POST("getStoreByExternalId")
    suspend fun getStoreByExternalId(@Body storeRequest: GetStoreByExternalIdRequest): Response<GetStoreByExternalIdResponse>

    @POST("getCityByExternalId")
    suspend fun getCityByExternalId(@Body cityRequest: GetCityByExternalIdRequest): Response<GetCityByExternalIdResponse>

    /**
     * Differs from getStores by path and types only. Which of the two a caller uses determines the
     * request shape the server receives.
     */
    @POST("getStoresByCityId")
    suspend fun getStoresByCityId(@Body storesByCityRequest: GetStoresByCityIdRequest): Response<GetStoresByCityIdResponse>

    /*########## CATEGORIES API ##########*/

    @POST("v2/getCategories")
    suspend fun getCategories(@Body categoriesRequest: GetCategoriesRequest): Response<GetCategoriesResponse>

    /*########## PRODUCTS API ##########*/

    @POST("v2/getProducts")
    suspend fun getProducts(@Body productsRequest: GetProductsRequest): Response<GetProductsResponse>

    /**
     * Sits beside getProducts under v2. The two are separate endpoints with separate response
     * types, not one endpoint with a filter.
     */
    @POST("v2/getProduct")
    suspend fun getProduct(@Body productRequest: GetProductRequest): Response<GetProductResponse>

    /*########## COUNTRIES API ##########*/

    @GET("getCountries")
    suspend fun getCountries(): Response<GetCountriesResponse>

    /*########## TIMESTAMP API ##########*/

    @POST("getTimestamp")
    suspend fun getTimestamp(): Response<GetTimestampResponse>

    /*########## CLIENTS API ##########*/

    @POST("getMyProfile")
    suspend fun getMyProfile(@Body clientRequest: GetMyProfileRequest): Response<GetMyProfileResponse>

    /**
     * Shares the unversioned prefix with getMyProfile. Whatever updateMyProfile returns reaches
     * the caller only through the Response body, which is null on a non-2xx status.
     */
    @POST("updateMyProfile")
    suspend fun updateMyProfile(@Body updateProfileRequest: UpdateMyProfileRequest): Response<UpdateMyProfileResponse>

    /*########## ORDERS API ##########*/

    @POST("v2/getOrders")
    suspend fun getOrders(@Body ordersRequest: GetOrdersRequest): Response<GetOrdersResponse>

    /**
     * The method name getIntervals maps to path v2/intervals. Its request and response types are
     * used by no other method here.
     */
    @POST("v2/intervals")
    suspend fun getIntervals(@Body intervalsRequest: IntervalsRequest): Response<IntervalsResponse>

    /**
     * Unversioned, while createDeliveryOrder uses v2. Both take CreateOrderRequest and return
     * CreateOrderResponse, so pickup versus delivery is chosen only by which method is called, not
     * by the request type.
     */
    @POST("createPickupOrder")
    suspend fun createPickupOrder(@Body createOrderRequest: CreateOrderRequest): Response<CreateOrderResponse>

    /**
     * The same request object can be passed to either creation method. The compiler cannot catch a
     * call to the wrong one, because the signatures match.
     */
    @POST("v2/createDeliveryOrder")
    suspend fun createDeliveryOrder(@Body createOrderRequest: CreateOrderRequest): Response<CreateOrderResponse>

    /**
     * The method is getOrderById, but the path is v2/getOrder.
     */
    @POST("v2/getOrder")
    suspend fun getOrderById(@Body orderRequest: GetOrderByIdRequest): Response<GetOrderByIdResponse>

    /**
     * A refused cancellation, like any non-2xx reply, shows up through the Response status, not as
     * a thrown exception.
     */
    @POST("v2/cancelOrder")
    suspend fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Response<CancelOrderResponse>

    /**
     * Delivery cost is computed by the server from CalculateDeliveryRequest. Nothing is calculated
     * on the client in this interface.
     */
    @POST("v2/calculateDelivery")
    suspend fun calculateDelivery(@Body calculateDeliveryRequest: CalculateDeliveryRequest): Response<CalculateDeliveryResponse>

    /**
     * Its response type is shared with repeatOrder.
     */
    @POST("v2/validateOrder")
    suspend fun validateOrder(@Body validateOrderRequest: ValidateOrderRequest): Response<ValidateOrderResponse>

    /**
     * Returns ValidateOrderResponse, so a repeated order comes back in the same shape as a
     * validation result and can go through the same handling code.
     */
    @POST("v2/repeatOrder")
    suspend fun repeatOrder(@Body repeatOrderRequest: RepeatOrderRequest): Response<ValidateOrderResponse>

    /**
     * A separate endpoint from getOrderById. A caller can fetch just the status with a lighter
     * request type.
     */
    @POST("v2/getOrderStatus")
    suspend fun getOrderStatus(@Body getOrderStatusRequest: GetOrderStatusRequest): Response<GetOrderStatusResponse>

    /**
     * Sits among the order endpoints, but its path has no version prefix and it does not take any
     * order-specific types.
     */
    @POST("getActions")
    suspend fun getActions(@Body getActionsRequest: GetActionsRequest): Response<GetActionsResponse>

    /*########## DELIVERY ZONES API ##########*/

    @POST("v2/getDeliveryZones")
    suspend fun getDeliveryZones(@Body getDeliveryZonesRequest: GetDeliveryZonesRequest): Response<GetDeliveryZonesResponse>

    /**
     * The parameter is named getDeliveryZonesRequest, but its type is
     * GetDeliveryZonesByCityRequest. The type, not the name, decides what is serialized.
     */
    @POST("getDeliveryZonesByCity")
    suspend fun getDeliveryZonesByCity(@Body getDeliveryZonesRequest: GetDeliveryZonesByCityRequest): Response<GetDeliveryZonesByCityResponse>

    /*########## CLIENTS API ##########*/

    @POST("getClientAddresses")
    suspend fun getClientAddresses(@Body clientRequest: GetClientAddressesRequest): Response<GetClientAddressesResponse>

    /**
     * Posts CreateClientAddressRequest to createClientAddress.
     */
    @POST("createClientAddress")
    suspend fun createClientAddress(@Body createClientAddressRequest: CreateClientAddressRequest): Response<CreateClientAddressResponse>

    /**
     * Uses exactly the same request and response types as createClientAddress. Only the path
     * separates creating an address from editing one, so calling the wrong method compiles without
     * error.
     */
    @POST("editClientAddress")
    suspend fun editClientAddress(@Body createClientAddressRequest: CreateClientAddressRequest): Response<CreateClientAddressResponse>

    /**
     * The method is getClientAddressById, but the path is getClientAddress. The parameter name
     * suggests the create type, but it is declared as GetClientAddressByIdRequest.
     */
    @POST("getClientAddress")
    suspend fun getClientAddressById(@Body createClientAddressRequest: GetClientAddressByIdRequest): Response<GetClientAddressByIdResponse>

    /**
     * A failed deletion is visible only through Response.isSuccessful and the body type.
     */
    @POST("deleteClientAddress")
    suspend fun deleteClientAddress(@Body deleteClientAddressRequest: DeleteClientAddressRequest): Response<DeleteClientAddressResponse>

    /**
     * Card listing shares the unversioned style of the address calls. The card operations below
     * each carry their target inside their own request type.
     */
    @POST("getClientCards")
    suspend fun getClientCards(@Body clientRequest: GetClientCardsRequest): Response<GetClientCardsResponse>

    /**
     * Which card becomes primary is decided entirely by the serialized
     * SetPrimaryClientCardRequest.
     */
    @POST("setPrimaryClientCard")
    suspend fun setPrimaryClientCard(@Body setPrimaryClientCardRequest: SetPrimaryClientCardRequest): Response<SetPrimaryClientCardResponse>

    /**
     * Returns DeleteClientCardResponse, checked the same way as the other Response-wrapped
     * results.
     */
    @POST("deleteClientCard")
    suspend fun deleteClientCard(@Body deleteClientCardRequest: DeleteClientCardRequest): Response<DeleteClientCardResponse>

    /**
     * Shares GetNearestCitiesRequest and GetNearestCitiesResponse with getNearestCitiesByCountry.
     * The same request object may be sent to either path.
     */
    @POST("getNearestCities")
    suspend fun getNearestCities(@Body getCityRequest: GetNearestCitiesRequest): Response<GetNearestCitiesResponse>

    /**
     * The country scoping comes only from the path. The request type is identical to
     * getNearestCities.
     */
    @POST("getNearestCitiesByCountry")
    suspend fun getNearestCitiesByCountry(@Body getCityRequest: GetNearestCitiesRequest): Response<GetNearestCitiesResponse>

    /*########## MAPS API ##########*/

    @POST("findCoordsByAddress")
    suspend fun findCoordinatesByAddress(@Body findByStringRequest: FindCoordinatesByAddressRequest): Response<FindAddressByCoordinatesResponse>

    /**
     * The method name is singular, but the path is v2/findAddressByStrings.
     */
    @POST("v2/findAddressByStrings")
    suspend fun findAddressByString(@Body findByStringRequest: FindAddressByStringRequest): Response<FindAddressByStringResponse>

    /**
     * Returns the same FindAddressByCoordinatesResponse type as findCoordinatesByAddress, so both
     * lookups yield data of one shape.
     */
    @POST("findAddressByCoords")
    suspend fun findAddressByCoordinates(@Body findByCoords: FindAddressByCoordinatesRequest): Response<FindAddressByCoordinatesResponse>

    /*########## PAYMENT API ##########*/

    @POST("paymentTypes/byOrder")
    suspend fun getPaymentTypesByOrder(@Body getPaymentTypesByOrder: GetPaymentTypesByOrderRequest): Response<GetPaymentTypesResponse>

    /**
     * All three paymentTypes endpoints return GetPaymentTypesResponse. Callers can handle the
     * result the same way whether it was looked up by order, store or coordinates.
     */
    @POST("paymentTypes/byStore")
    suspend fun getPaymentTypesByStore(@Body getPaymentTypesByStore: GetPaymentTypesByStoreRequest): Response<GetPaymentTypesResponse>

    /**
     * The coordinates travel in the request body under paymentTypes/byCoords, not as URL
     * parameters.
     */
    @POST("paymentTypes/byCoords")
    suspend fun getPaymentTypesByCoordinates(@Body getPaymentTypesByCoordinates: GetPaymentTypesByCoordinatesRequest): Response<GetPaymentTypesResponse>

    /**
     * getPaymentForm, payWithCardCrypt and payWithCardToken all post to v2/payment/card. The
     * server can only tell them apart by the fields their serialized bodies carry, so changing one
     * request type can change how the others' requests are told apart.
     */
    @POST("v2/payment/card")
    suspend fun getPaymentForm(@Body getPaymentFormRequest: GetPaymentFormRequest): Response<GetPaymentFormResponse>

    /**
     * Second use of v2/payment/card. Its distinct request type is the only thing separating it
     * from the other two card calls.
     */
    @POST("v2/payment/card")
    suspend fun payWithCardCrypt(@Body payWithCardCryptRequest: PayWithCardCryptRequest): Response<PayWithCardCryptResponse>

    /**
     * Third use of v2/payment/card. It decodes into PayWithCardTokenResponse even though the path
     * is shared.
     */
    @POST("v2/payment/card")
    suspend fun payWithCardToken(@Body payWithCardTokenRequest: PayWithCardTokenRequest): Response<PayWithCardTokenResponse>

    /**
     * Posts to v2/payment/post3ds with Submit3dsPaymentRequest. This is a separate endpoint from
     * the card payment calls above.
     */
    @POST("v2/payment/post3ds")
    suspend fun submit3dsPayment(@Body submit3dsPaymentRequest: Submit3dsPaymentRequest): Response<Submit3dsPaymentResponse>

    /**
     * Has a dedicated path under v2/payment. Its request and response types are unique to this
     * call.
     */
    @POST("v2/payment/sber-pay")
    suspend fun payWithSberPay(@Body payWithSberPayRequest: PayWithSberPayRequest): Response<PayWithSberPayResponse>

    /**
     * Also has a dedicated path under v2/payment, separate from sber-pay and card.
     */
    @POST("v2/payment/sbp")
    suspend fun payWithSbp(@Body payWithSbpRequest: PayWithSbpRequest): Response<PayWithSbpResponse>

    /**
     * This path sits under v2/order rather than v2/payment.
     */
    @POST("v2/order/payment-settings")
    suspend fun getPaymentSettings(@Body getPaymentSettingsRequest: GetPaymentSettingsRequest): Response<GetPaymentSettingsResponse>

    /**
     * Its path has a v2 prefix, while the paymentTypes lookups above have none.
     */
    @POST("v2/setOrderPaymentType")
    suspend fun setOrderPaymentType(@Body setOrderPaymentTypeRequest: SetOrderPaymentTypeRequest): Response<SetOrderPaymentTypeResponse>
}
