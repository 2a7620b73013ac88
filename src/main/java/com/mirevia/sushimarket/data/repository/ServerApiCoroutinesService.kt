/*
 * Wraps the calls of two API objects in result helpers, so callers get a result object back rather
 * than the raw reply. The three auth methods call AuthApi through ApiResult.handleApiResponse and
 * declare ApiResult return types. Every other method calls ServerApiCoroutines through
 * NetworkResult.handleApiResponse, and its return type is inferred from that helper. Most methods
 * pass the caller's request through unchanged, while a few build the request from plain strings, a
 * flag or a Country. Some calls give handleApiResponse a one-item NetworkErrorType list, and that
 * list is often the only difference between two otherwise similar methods.
 */
package com.mirevia.sushimarket.data.repository

import com.mirevia.sushimarket.core.model.request.AuthGetCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthResendCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthVerifyCodeRequest
import com.mirevia.sushimarket.core.model.response.AuthGetCodeResponse
import com.mirevia.sushimarket.core.model.response.AuthResendCodeResponse
import com.mirevia.sushimarket.core.model.response.AuthVerifyCodeResponse
import com.mirevia.sushimarket.core.schemas.Country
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
import com.mirevia.sushimarket.core.schemas.responses.RemoveClientAccountResponse
import com.mirevia.sushimarket.core.schemas.responses.SetDeviceInfoResponse
import com.mirevia.sushimarket.core.schemas.responses.SetOrderPaymentTypeResponse
import com.mirevia.sushimarket.core.schemas.responses.SetPrimaryClientCardResponse
import com.mirevia.sushimarket.core.schemas.responses.Submit3dsPaymentResponse
import com.mirevia.sushimarket.core.schemas.responses.UpdateMyProfileResponse
import com.mirevia.sushimarket.core.schemas.responses.ValidateOrderResponse
import com.mirevia.sushimarket.data.api.ServerApiCoroutines
import com.mirevia.sushimarket.data.api.api.AuthApi
import com.mirevia.sushimarket.data.api.errorHandling.ApiResult
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType
import com.mirevia.sushimarket.data.api.errorHandling.NetworkResult

/**
 * Holds only the two API objects given at construction, so one instance can serve any number of
 * calls without carrying data from one to the next. serverApi is internal, so other code in the
 * same module can reach the unwrapped API and skip the result helpers used here. authApi is
 * private and is reached only through auth, authVerifyCode and authResendCode.
 */
class ServerApiCoroutinesService(
    internal val serverApi: ServerApiCoroutines,
    private val authApi: AuthApi
) {

    /**
     * Sends the request to authApi unchanged and turns the reply into an ApiResult. The serverApi
     * methods below produce a NetworkResult instead, so callers that use both groups must handle
     * two different result types.
     */
    suspend fun auth(
        request: AuthGetCodeRequest
    ): ApiResult<AuthGetCodeResponse> = ApiResult.handleApiResponse {
        authApi.auth(request)
    }

    /**
     * Uses the same ApiResult path as auth. Nothing in this class ties this call to an earlier
     * auth call, so the caller decides which request values link the two steps.
     */
    suspend fun authVerifyCode(
        request: AuthVerifyCodeRequest
    ): ApiResult<AuthVerifyCodeResponse> = ApiResult.handleApiResponse {
        authApi.authVerifyCode(request)
    }

    /**
     * Like the other two auth methods, passes no error-type list and adds nothing to the request.
     */
    suspend fun authResendCode(
        request: AuthResendCodeRequest
    ): ApiResult<AuthResendCodeResponse> = ApiResult.handleApiResponse {
        authApi.authResendCode(request)
    }

    /**
     * Builds the request from two fixed strings rather than caller input. removeSuffix strips a
     * trailing "-debug" only when one is present, so "8.28.2-debug" would be sent as "8.28.2",
     * while a string without that suffix is sent unchanged.
     */
    suspend fun checkVersion() = NetworkResult.handleApiResponse {
        serverApi.checkVersion(
            CheckVersionRequest("8.28.2".removeSuffix("-debug"), "huawei")
        )
    }

    /**
     * Passes the flag and the city id to GetActionsRequest positionally, flag first and id second.
     * No error list is given, so the helper's overload without one is used.
     */
    suspend fun getActions(isDelivery: Boolean, cityId: String) = NetworkResult.handleApiResponse {
        serverApi.getActions(
            GetActionsRequest(isDelivery, cityId)
        )
    }

    /**
     * Passes a list holding only NOT_FOUND, as getProducts does, while getProduct below uses the
     * overload with no list. Keep this difference in mind when changing any of the three.
     */
    suspend fun getCategories(request: GetCategoriesRequest) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.getCategories(request)
    }

    suspend fun getProducts(request: GetProductsRequest) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.getProducts(request)
    }

    /**
     * Single-product lookup with no error list, unlike the category and product-list calls above.
     */
    suspend fun getProduct(request: GetProductRequest) = NetworkResult.handleApiResponse {
        serverApi.getProduct(request)
    }

    /**
     * Takes no request object, so there is nothing here for a caller to filter or vary.
     */
    suspend fun getCountries() = NetworkResult.handleApiResponse {
        serverApi.getCountries()
    }

    /**
     * Wraps the bare id string in GetCityByExternalIdRequest and passes NOT_FOUND as the error
     * list. getStoreByExternalId below follows the same pattern.
     */
    suspend fun getCityByExternalId(cityId: String) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.getCityByExternalId(
            GetCityByExternalIdRequest(cityId)
        )
    }

    /**
     * Only country.countryCode reaches the request, and every other field of the Country is
     * ignored. getDeliveryZones at the end of the class builds its request the same way.
     */
    suspend fun getStores(country: Country) = NetworkResult.handleApiResponse {
        serverApi.getStores(
            GetStoresRequest(country.countryCode)
        )
    }

    /**
     * Unlike getStores, takes a ready-made request and adds no error list.
     */
    suspend fun getStoresByCityId(request: GetStoresByCityIdRequest) = NetworkResult.handleApiResponse {
        serverApi.getStoresByCityId(request)
    }

    /**
     * Wraps the store id string and passes NOT_FOUND, matching getCityByExternalId.
     */
    suspend fun getStoreByExternalId(storeId: String) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.getStoreByExternalId(
            GetStoreByExternalIdRequest(storeId)
        )
    }

    /**
     * Passes the request through with default handling. Nothing here depends on or stores its
     * result, so later calls such as login do not see it.
     */
    suspend fun checkRegistration(request: CheckRegistrationRequest) = NetworkResult.handleApiResponse {
        serverApi.checkRegistration(request)
    }

    /**
     * login, authVk and register each send their request unchanged with no error list. The
     * confirmation step that follows them goes through confirmAuth or through confirmLogin and
     * confirmRegistration further down.
     */
    suspend fun login(request: LoginRequest) = NetworkResult.handleApiResponse {
        serverApi.login(request)
    }

    suspend fun authVk(request: AuthVkRequest) = NetworkResult.handleApiResponse {
        serverApi.authVk(request)
    }

    suspend fun register(request: RegisterRequest) = NetworkResult.handleApiResponse {
        serverApi.register(request)
    }

    /**
     * isRegister picks the endpoint: true calls confirmRegister and false calls confirmLogin, with
     * the same request either way. Only this method passes INVALID_PARAMETER. confirmLogin and
     * confirmRegistration below call the same two endpoints with no list, so moving a caller
     * between them changes the argument the helper gets for the same reply.
     */
    suspend fun confirmAuth(request: ConfirmAuthRequest, isRegister: Boolean) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.INVALID_PARAMETER)
    ) { if (isRegister) serverApi.confirmRegister(request) else serverApi.confirmLogin(request) }

    suspend fun checkSession(request: CheckSessionRequest) = NetworkResult.handleApiResponse {
        serverApi.checkSession(request)
    }

    /**
     * Profile and card reads pass their requests through unchanged. This class caches nothing, so
     * each call goes to serverApi again.
     */
    suspend fun getMyProfile(request: GetMyProfileRequest) = NetworkResult.handleApiResponse {
        serverApi.getMyProfile(request)
    }

    suspend fun getClientCards(request: GetClientCardsRequest) = NetworkResult.handleApiResponse {
        serverApi.getClientCards(request)
    }

    /**
     * Changing or deleting a card does not refresh any card list, because none is held here.
     * Callers that show cards must call getClientCards again.
     */
    suspend fun setPrimaryClientCard(request: SetPrimaryClientCardRequest) = NetworkResult.handleApiResponse {
        serverApi.setPrimaryClientCard(request)
    }

    suspend fun deleteClientCard(request: DeleteClientCardRequest) = NetworkResult.handleApiResponse {
        serverApi.deleteClientCard(request)
    }

    /**
     * Sends the chosen payment type for an order. It uses default handling and has no link here to
     * the getPaymentTypes calls below.
     */
    suspend fun setOrderPaymentType(request: SetOrderPaymentTypeRequest) = NetworkResult.handleApiResponse {
        serverApi.setOrderPaymentType(request)
    }

    /**
     * Three lookups for payment types, keyed by store, by coordinates or by order, each with its
     * own request type and default handling. The caller picks which one fits its context.
     */
    suspend fun getPaymentTypesByStore(request: GetPaymentTypesByStoreRequest) = NetworkResult.handleApiResponse {
        serverApi.getPaymentTypesByStore(request)
    }

    suspend fun getPaymentTypesByCoordinates(request: GetPaymentTypesByCoordinatesRequest) = NetworkResult.handleApiResponse {
        serverApi.getPaymentTypesByCoordinates(request)
    }

    suspend fun getPaymentTypesByOrder(request: GetPaymentTypesByOrderRequest) = NetworkResult.handleApiResponse {
        serverApi.getPaymentTypesByOrder(request)
    }

    /**
     * Passes NOT_FOUND as the error list, unlike getIntervals and the address lookups around it.
     */
    suspend fun calculateDelivery(request: CalculateDeliveryRequest) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.calculateDelivery(request)
    }

    suspend fun getIntervals(request: IntervalsRequest) = NetworkResult.handleApiResponse {
        serverApi.getIntervals(request)
    }

    /**
     * Wraps the query string as it is. An empty query is not checked here and is sent to the
     * server unchanged.
     */
    suspend fun findAddressByString(query: String) = NetworkResult.handleApiResponse {
        serverApi.findAddressByString(
            FindAddressByStringRequest(query)
        )
    }

    /**
     * Latitude and longitude stay strings and are passed in that order without parsing or range
     * checks, so a value such as "91" reaches the server as it is.
     */
    suspend fun findAddressByCoordinates(latitude: String, longitude: String) = NetworkResult.handleApiResponse {
        serverApi.findAddressByCoordinates(
            FindAddressByCoordinatesRequest(latitude, longitude)
        )
    }

    /**
     * Reverse of findAddressByCoordinates: wraps the free-text address in a request with default
     * handling.
     */
    suspend fun findCoordinatesByAddress(address: String) = NetworkResult.handleApiResponse {
        serverApi.findCoordinatesByAddress(
            FindCoordinatesByAddressRequest(address)
        )
    }

    /**
     * Calls the same endpoint as confirmAuth(request, false), but without the INVALID_PARAMETER
     * list.
     */
    suspend fun confirmLogin(request: ConfirmAuthRequest) = NetworkResult.handleApiResponse {
        serverApi.confirmLogin(request)
    }

    /**
     * Calls confirmRegister, the same endpoint as confirmAuth(request, true), but again with no
     * error list.
     */
    suspend fun confirmRegistration(request: ConfirmAuthRequest) = NetworkResult.handleApiResponse {
        serverApi.confirmRegister(request)
    }

    suspend fun getClientAddresses(request: GetClientAddressesRequest) = NetworkResult.handleApiResponse {
        serverApi.getClientAddresses(request)
    }

    /**
     * Only the by-id address lookup passes NOT_FOUND. getClientAddresses above uses the default
     * overload.
     */
    suspend fun getClientAddressById(request: GetClientAddressByIdRequest) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.NOT_FOUND)
    ) {
        serverApi.getClientAddressById(request)
    }

    suspend fun createClientAddress(
        request: CreateClientAddressRequest
    ) = NetworkResult.handleApiResponse {
        serverApi.createClientAddress(request)
    }

    /**
     * Takes the same CreateClientAddressRequest type as createClientAddress, and only the endpoint
     * differs. A change to that request type affects both create and edit.
     */
    suspend fun editClientAddress(
        request: CreateClientAddressRequest
    ) = NetworkResult.handleApiResponse {
        serverApi.editClientAddress(request)
    }

    /**
     * Deleting an address leaves nothing cached to clear, so callers re-fetch addresses to see the
     * change.
     */
    suspend fun deleteClientAddress(
        request: DeleteClientAddressRequest
    ) = NetworkResult.handleApiResponse {
        serverApi.deleteClientAddress(request)
    }

    suspend fun updateMyProfile(request: UpdateMyProfileRequest) = NetworkResult.handleApiResponse {
        serverApi.updateMyProfile(request)
    }

    /**
     * Only sends the logout request. Any session data the caller holds stays until the caller
     * removes it itself.
     */
    suspend fun logout(request: LogoutRequest) = NetworkResult.handleApiResponse {
        serverApi.logout(request)
    }

    suspend fun getUnreadMessagesCount(request: GetUnreadMessagesCountRequest) = NetworkResult.handleApiResponse {
        serverApi.getUnreadMessagesCount(request)
    }

    suspend fun getNotifications(request: GetNotificationsRequest) = NetworkResult.handleApiResponse {
        serverApi.getNotifications(request)
    }

    /**
     * No unread count is held here, so after marking messages as read, callers must call
     * getUnreadMessagesCount again to get a new number.
     */
    suspend fun markMessagesAsRead(request: MarkMessagesAsReadRequest) = NetworkResult.handleApiResponse {
        serverApi.markMessagesAsRead(request)
    }

    /**
     * Account removal goes through the same default path as any read call, with no extra error
     * types.
     */
    suspend fun removeClientAccount(request: RemoveClientAccountRequest) = NetworkResult.handleApiResponse {
        serverApi.removeClientAccount(request)
    }

    /**
     * The session goes in the X-SESSION-ID header, as for every call here.
     */
    suspend fun getQrCode() = NetworkResult.handleApiResponse {
        // The request is built with no arguments, so the caller supplies nothing for this call.
        serverApi.getQrCode(QrCodeForLoyaltyRequest())
    }

    /**
     * Passes the caller's request through unchanged. Nothing in this class links it to getQrCode.
     */
    suspend fun sendQrCode(request: SendQrCodeAuthRequest) = NetworkResult.handleApiResponse {
        serverApi.sendQrCode(request)
    }

    /**
     * isDeliveru picks the endpoint: true goes to createDeliveryOrder and false to
     * createPickupOrder. Both get the same CreateOrderRequest unchanged. BAD_REQUEST is the one
     * error type passed to handleApiResponse here, so switching callers to another order method
     * would change how that reply is handled.
     */
    suspend fun createOrder(request: CreateOrderRequest, isDeliveru: Boolean) = NetworkResult.handleApiResponse(
        listOf(NetworkErrorType.BAD_REQUEST)
    ) {
        if (isDeliveru) serverApi.createDeliveryOrder(request) else serverApi.createPickupOrder(request)
    }

    /**
     * Validation uses default handling, while createOrder passes BAD_REQUEST, so the same server
     * reply may reach the helper with different arguments depending on which call made it.
     */
    suspend fun validateOrder(request: ValidateOrderRequest) = NetworkResult.handleApiResponse {
        serverApi.validateOrder(request)
    }

    suspend fun getOrders(request: GetOrdersRequest) = NetworkResult.handleApiResponse {
        serverApi.getOrders(request)
    }

    /**
     * Wraps the bare id string in GetOrderByIdRequest. cancelOrder below does the same with its
     * id, while repeatOrder needs a full request object.
     */
    suspend fun getOrderById(id: String) = NetworkResult.handleApiResponse {
        serverApi.getOrderById(
            GetOrderByIdRequest(id)
        )
    }

    suspend fun getPaymentSettings(request: GetPaymentSettingsRequest) = NetworkResult.handleApiResponse {
        serverApi.getPaymentSettings(request)
    }

    suspend fun cancelOrder(orderId: String) = NetworkResult.handleApiResponse {
        serverApi.cancelOrder(
            CancelOrderRequest(orderId)
        )
    }

    suspend fun repeatOrder(request: RepeatOrderRequest) = NetworkResult.handleApiResponse {
        serverApi.repeatOrder(request)
    }

    /**
     * Each status check is a separate request, and any repeating or polling is up to the caller.
     */
    suspend fun getOrderStatus(request: GetOrderStatusRequest) = NetworkResult.handleApiResponse {
        serverApi.getOrderStatus(request)
    }

    /**
     * The four pay methods each send their own request type to a separate endpoint with default
     * handling. Nothing here chooses between them, so the caller must call the one that matches
     * the payment type.
     */
    suspend fun payWithSbp(request: PayWithSbpRequest) = NetworkResult.handleApiResponse {
        serverApi.payWithSbp(request)
    }

    suspend fun payWithSberPay(request: PayWithSberPayRequest) = NetworkResult.handleApiResponse {
        serverApi.payWithSberPay(request)
    }

    suspend fun payWithCardToken(request: PayWithCardTokenRequest) = NetworkResult.handleApiResponse {
        serverApi.payWithCardToken(request)
    }

    suspend fun payWithCardCrypt(request: PayWithCardCryptRequest) = NetworkResult.handleApiResponse {
        serverApi.payWithCardCrypt(request)
    }

    /**
     * getPaymentForm and submit3dsPayment are independent calls that this class does not chain, so
     * the caller runs them in the order its payment flow needs.
     */
    suspend fun getPaymentForm(request: GetPaymentFormRequest) = NetworkResult.handleApiResponse {
        serverApi.getPaymentForm(request)
    }

    suspend fun submit3dsPayment(request: Submit3dsPaymentRequest) = NetworkResult.handleApiResponse {
        serverApi.submit3dsPayment(request)
    }

    /**
     * Takes no arguments and returns whatever the helper makes of the server's timestamp reply.
     */
    suspend fun getTimestamp() = NetworkResult.handleApiResponse {
        serverApi.getTimestamp()
    }

    /**
     * Push confirmation and device info each send one request with default handling, and neither
     * stores anything here.
     */
    suspend fun confirmPush(request: ConfirmPushRequest) = NetworkResult.handleApiResponse {
        serverApi.confirmPush(request)
    }

    suspend fun setDeviceInfo(request: SetDeviceInfoRequest) = NetworkResult.handleApiResponse {
        serverApi.setDeviceInfo(request)
    }

    /**
     * Takes a caller-built request, while getDeliveryZones below builds its request from a
     * Country.
     */
    suspend fun getDeliveryZonesByCity(request: GetDeliveryZonesByCityRequest) = NetworkResult.handleApiResponse {
        serverApi.getDeliveryZonesByCity(request)
    }

    /**
     * As in getStores, only country.countryCode reaches GetDeliveryZonesRequest.
     */
    suspend fun getDeliveryZones(country: Country) = NetworkResult.handleApiResponse {
        serverApi.getDeliveryZones(
            GetDeliveryZonesRequest(country.countryCode)
        )
    }
}
