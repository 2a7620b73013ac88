/*
 * Turns calls to the coroutine API client ServerApiCoroutines into NetworkResult values instead of
 * raw responses. Each suspend method takes a typed request and passes
 * NetworkResult.handleApiResponse a lambda that calls the matching serverApi endpoint. It returns
 * whatever that helper builds around the response's Result type. The class holds no state beyond
 * the injected serverApi, so its methods need no call order among themselves. Only
 * getNearestCities has logic of its own, choosing between two endpoints based on the request.
 */
package com.mirevia.sushimarket.core.network.coroutines

import com.mirevia.sushimarket.core.network.coroutines.errorHandling.NetworkResult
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

/**
 * serverApi is the single dependency and is shared by every method; the class never replaces or
 * wraps it further.
 */
class ServerApiCoroutinesService(private val serverApi: ServerApiCoroutines) {

    /**
     * The endpoint call sits inside the lambda, so it runs only when handleApiResponse invokes it;
     * every method below follows this same pattern.
     */
    suspend fun getCountries(): NetworkResult<GetCountriesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getCountries() }
    }

    /**
     * Chooses the endpoint from request.codeString, and both branches receive the same unchanged
     * request object. For example, codeString null or "" calls getNearestCities, while any
     * non-empty value calls getNearestCitiesByCountry. Both endpoints must yield
     * GetNearestCitiesResponse.Result.
     */
    suspend fun getNearestCities(request: GetNearestCitiesRequest): NetworkResult<GetNearestCitiesResponse.Result> {
        return NetworkResult.handleApiResponse {
            // isNullOrEmpty treats null and "" alike; a string made only of spaces is not empty,
            // so it takes the by-country branch.
            if (request.codeString.isNullOrEmpty()) {
                serverApi.getNearestCities(request)
            } else {
                serverApi.getNearestCitiesByCountry(request)
            }
        }
    }

    /**
     * Lookups by external id forward the request as is; this method does no validation of the id.
     */
    suspend fun getCityByExternalId(request: GetCityByExternalIdRequest): NetworkResult<GetCityByExternalIdResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getCityByExternalId(request) }
    }

    suspend fun getStoreByExternalId(request: GetStoreByExternalIdRequest): NetworkResult<GetStoreByExternalIdResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getStoreByExternalId(request) }
    }
    /**
     * Session and balance checks are plain pass-throughs, so any retry or re-authentication after
     * a failed result must happen in the caller.
     */
    suspend fun checkSession(request: CheckSessionRequest): NetworkResult<CheckSessionResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.checkSession(request) }
    }
    suspend fun galvenorBalance(request: GalvenorBalanceRequest): NetworkResult<GalvenorBalanceResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.galvenorBalance(request) }
    }
    /**
     * The three card operations each map to exactly one endpoint. Nothing here reloads the card
     * list after setPrimaryClientCard or deleteClientCard, so a caller that needs the updated list
     * must call getClientCards again.
     */
    suspend fun getClientCards(request: GetClientCardsRequest): NetworkResult<GetClientCardsResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getClientCards(request) }
    }
    suspend fun setPrimaryClientCard(request: SetPrimaryClientCardRequest): NetworkResult<SetPrimaryClientCardResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.setPrimaryClientCard(request) }
    }
    suspend fun deleteClientCard(request: DeleteClientCardRequest): NetworkResult<DeleteClientCardResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.deleteClientCard(request) }
    }

    /**
     * The three payment-type lookups differ only in request type and endpoint. All of them return
     * GetPaymentTypesResponse.Result, so one handler can process any of them.
     */
    suspend fun getPaymentTypesByStore(request: GetPaymentTypesByStoreRequest): NetworkResult<GetPaymentTypesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getPaymentTypesByStore(request) }
    }
    suspend fun getPaymentTypesByCoordinates(request: GetPaymentTypesByCoordinatesRequest): NetworkResult<GetPaymentTypesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getPaymentTypesByCoordinates(request) }
    }
    suspend fun getPaymentTypesByOrder(request: GetPaymentTypesByOrderRequest): NetworkResult<GetPaymentTypesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getPaymentTypesByOrder(request) }
    }

    suspend fun findAddressByString(request: FindAddressByStringRequest): NetworkResult<FindAddressByStringResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.findAddressByString(request) }
    }

    suspend fun findAddressByCoordinates(request: FindAddressByCoordinatesRequest): NetworkResult<FindAddressByCoordinatesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.findAddressByCoordinates(request) }
    }

    /**
     * Returns FindAddressByCoordinatesResponse.Result, the same type as findAddressByCoordinates,
     * so both lookup directions give callers one result shape; changing that schema affects both.
     */
    suspend fun findCoordinatesByAddress(request: FindCoordinatesByAddressRequest): NetworkResult<FindAddressByCoordinatesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.findCoordinatesByAddress(request) }
    }

    /**
     * Address list and single-address reads forward their requests directly and cache nothing
     * between calls.
     */
    suspend fun getClientAddresses(request: GetClientAddressesRequest): NetworkResult<GetClientAddressesResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getClientAddresses(request) }
    }

    suspend fun getClientAddressById(request: GetClientAddressByIdRequest): NetworkResult<GetClientAddressByIdResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.getClientAddressById(request) }
    }

    suspend fun createClientAddress(request: CreateClientAddressRequest): NetworkResult<CreateClientAddressResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.createClientAddress(request) }
    }

    /**
     * Reuses CreateClientAddressRequest and CreateClientAddressResponse and differs from
     * createClientAddress only in the endpoint called, so any change to the create schemas also
     * changes what edit sends and receives.
     */
    suspend fun editClientAddress(request: CreateClientAddressRequest): NetworkResult<CreateClientAddressResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.editClientAddress(request) }
    }

    /**
     * Like card deletion, this leaves refreshing any held address list to the caller.
     */
    suspend fun deleteClientAddress(request: DeleteClientAddressRequest): NetworkResult<DeleteClientAddressResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.deleteClientAddress(request) }
    }

    /**
     * Forwards account removal and does no local cleanup; clearing stored session or user data
     * after the result is up to the caller.
     */
    suspend fun removeClientAccount(request: RemoveClientAccountRequest): NetworkResult<RemoveClientAccountResponse.Result> {
        return NetworkResult.handleApiResponse { serverApi.removeClientAccount(request) }
    }
}
