/*
 * Declares the coroutine Retrofit API, with one suspend method per server endpoint. Each @POST
 * method sends its request object as the body, and @GET getCountries sends no body. Paths have no
 * leading slash, so Retrofit resolves them against the base URL. A suspend call returns the
 * decoded body directly and throws on transport errors or non-2xx statuses.
 * NetworkResult.handleApiResponse is what turns those throws into Error results when a call is
 * made through it.
 */
package com.mirevia.sushimarket.core.network.coroutines

import com.mirevia.sushimarket.core.schemas.requests.CheckSessionRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.DeleteClientCardRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.FindAddressByStringRequest
import com.mirevia.sushimarket.core.schemas.requests.FindCoordinatesByAddressRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCityByExternalIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressByIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientAddressesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetClientCardsRequest
import com.mirevia.sushimarket.core.schemas.requests.GetNearestCitiesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByCoordinatesRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByOrderRequest
import com.mirevia.sushimarket.core.schemas.requests.GetPaymentTypesByStoreRequest
import com.mirevia.sushimarket.core.schemas.requests.GetStoreByExternalIdRequest
import com.mirevia.sushimarket.core.schemas.requests.GalvenorBalanceRequest
import com.mirevia.sushimarket.core.schemas.requests.RemoveClientAccountRequest
import com.mirevia.sushimarket.core.schemas.requests.SetPrimaryClientCardRequest
import com.mirevia.sushimarket.core.schemas.responses.CheckSessionResponse
import com.mirevia.sushimarket.core.schemas.responses.CreateClientAddressResponse
import com.mirevia.sushimarket.core.schemas.responses.DeleteClientAddressResponse
import com.mirevia.sushimarket.core.schemas.responses.DeleteClientCardResponse
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByCoordinatesResponse
import com.mirevia.sushimarket.core.schemas.responses.FindAddressByStringResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCityByExternalIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientAddressByIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientAddressesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetClientCardsResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCountriesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetNearestCitiesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetPaymentTypesResponse
import com.mirevia.sushimarket.core.schemas.responses.GetStoreByExternalIdResponse
import com.mirevia.sushimarket.core.schemas.responses.GalvenorBalanceResponse
import com.mirevia.sushimarket.core.schemas.responses.RemoveClientAccountResponse
import com.mirevia.sushimarket.core.schemas.responses.SetPrimaryClientCardResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime, so every method needs an HTTP annotation and a
 * return type the configured converter can decode.
 */
interface ServerApiCoroutines {

    // Accounts
    @POST("getClientAddress")
    suspend fun getClientAddressById(@Body request: GetClientAddressByIdRequest): GetClientAddressByIdResponse

    /**
     * Returns the whole list, while getClientAddressById fetches one entry.
     */
    @POST("getClientAddresses")
    suspend fun getClientAddresses(@Body request: GetClientAddressesRequest): GetClientAddressesResponse

    /**
     * Create and edit use the same request and response types; only the path tells the server
     * which operation to perform.
     */
    @POST("createClientAddress")
    suspend fun createClientAddress(@Body request: CreateClientAddressRequest): CreateClientAddressResponse

    /**
     * Because the body shape is shared with create, changing CreateClientAddressRequest changes
     * what both endpoints receive.
     */
    @POST("editClientAddress")
    suspend fun editClientAddress(@Body request: CreateClientAddressRequest): CreateClientAddressResponse

    /**
     * Deleting an address may fail with server errors such as OBJECT_IS_USED, which
     * NetworkErrorType maps to its own message.
     */
    @POST("deleteClientAddress")
    suspend fun deleteClientAddress(@Body request: DeleteClientAddressRequest): DeleteClientAddressResponse

    /**
     * Returns the stored cards that deleteClientCard and setPrimaryClientCard act on.
     */
    @POST("getClientCards")
    suspend fun getClientCards(@Body request: GetClientCardsRequest): GetClientCardsResponse

    @POST("deleteClientCard")
    suspend fun deleteClientCard(@Body request: DeleteClientCardRequest): DeleteClientCardResponse

    /**
     * The server decides which card is primary; after this call, refetch the list instead of
     * assuming the local order changed.
     */
    @POST("setPrimaryClientCard")
    suspend fun setPrimaryClientCard(@Body request: SetPrimaryClientCardRequest): SetPrimaryClientCardResponse

    /**
     * The server path is "clientAccountRemove", which differs in word order from the method name,
     * so search by path when tracing server logs.
     */
    @POST("clientAccountRemove")
    suspend fun removeClientAccount(@Body request: RemoveClientAccountRequest): RemoveClientAccountResponse

    @POST("galvenorBalance")
    suspend fun galvenorBalance(@Body request: GalvenorBalanceRequest): GalvenorBalanceResponse

    // Api/Dicts
    @GET("getCountries")
    suspend fun getCountries(): GetCountriesResponse

    // Api/Integration
    @POST("checkSession")
    suspend fun checkSession(@Body request: CheckSessionRequest): CheckSessionResponse

    // Api/Location
    @POST("findAddressByCoords")
    suspend fun findAddressByCoordinates(@Body request: FindAddressByCoordinatesRequest): FindAddressByCoordinatesResponse

    /**
     * The path is plural ("findAddressByStrings") even though the method name is singular.
     */
    @POST("findAddressByStrings")
    suspend fun findAddressByString(@Body request: FindAddressByStringRequest): FindAddressByStringResponse

    /**
     * The forward lookup reuses FindAddressByCoordinatesResponse, so both geocoding directions
     * decode into the same response shape.
     */
    @POST("findCoordsByAddress")
    suspend fun findCoordinatesByAddress(@Body request: FindCoordinatesByAddressRequest): FindAddressByCoordinatesResponse

    @POST("getCityByExternalId")
    suspend fun getCityByExternalId(@Body request: GetCityByExternalIdRequest): GetCityByExternalIdResponse

    /**
     * Shares its request and response types with getNearestCitiesByCountry; the two differ only by
     * path.
     */
    @POST("getNearestCities")
    suspend fun getNearestCities(@Body request: GetNearestCitiesRequest): GetNearestCitiesResponse

    /**
     * The same GetNearestCitiesRequest is sent here, so any country filtering is applied by the
     * server based on this endpoint.
     */
    @POST("getNearestCitiesByCountry")
    suspend fun getNearestCitiesByCountry(@Body request: GetNearestCitiesRequest): GetNearestCitiesResponse

    /**
     * Looks up a store by an external id, in the same way getCityByExternalId looks up a city.
     */
    @POST("getStoreByExternalId")
    suspend fun getStoreByExternalId(@Body request: GetStoreByExternalIdRequest): GetStoreByExternalIdResponse

    // Api/Payment
    @POST("paymentTypes/byCoords")
    suspend fun getPaymentTypesByCoordinates(@Body request: GetPaymentTypesByCoordinatesRequest): GetPaymentTypesResponse

    /**
     * The three paymentTypes endpoints all decode into GetPaymentTypesResponse; the last path
     * segment chooses whether coordinates, an order or a store is the lookup key.
     */
    @POST("paymentTypes/byOrder")
    suspend fun getPaymentTypesByOrder(@Body request: GetPaymentTypesByOrderRequest): GetPaymentTypesResponse

    /**
     * Callers can handle the result of any of the three lookups with the same code.
     */
    @POST("paymentTypes/byStore")
    suspend fun getPaymentTypesByStore(@Body request: GetPaymentTypesByStoreRequest): GetPaymentTypesResponse
}
