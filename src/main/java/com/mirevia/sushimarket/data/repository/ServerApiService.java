package com.mirevia.sushimarket.data.repository;

import com.mirevia.sushimarket.core.schemas.requests.EnterPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetMyPromoCodeMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetNotificationsRequest;
import com.mirevia.sushimarket.core.schemas.requests.GetStoresByCityIdMethodRequest;
import com.mirevia.sushimarket.core.schemas.requests.MarkMessagesAsReadRequest;
import com.mirevia.sushimarket.core.schemas.responses.EnterPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetMyPromoCodeMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetNotificationsResponse;
import com.mirevia.sushimarket.core.schemas.responses.GetStoresByCityIdMethodResponse;
import com.mirevia.sushimarket.core.schemas.responses.MarkMessagesAsReadResponse;
import com.mirevia.sushimarket.data.api.ServerApi;

import io.reactivex.Observable;

/**
 * Thin pass-through over ServerApi that adds no scheduling, retries or error mapping. Callers
 * choose threads and handle failures themselves.
 */
@Deprecated
public class ServerApiService {

    /**
     * The constructor does no null check, so a null api fails with NullPointerException only at
     * the first call.
     */
    private final ServerApi mServerApi;

    public ServerApiService(ServerApi serverApi) {
        this.mServerApi = serverApi;
    }

    public Observable<GetMyPromoCodeMethodResponse> GetMyPromoCodeMethod(GetMyPromoCodeMethodRequest request) {
        return mServerApi.GetMyPromoCodeMethod(request);
    }

    public Observable<EnterPromoCodeMethodResponse> EnterPromoCodeMethod(EnterPromoCodeMethodRequest request) {
        return mServerApi.EnterPromoCodeMethod(request);
    }

    public Observable<GetNotificationsResponse> GetNotificationsMethod(GetNotificationsRequest request) {
        return mServerApi.GetNotificationsMethod(request);
    }

    public Observable<MarkMessagesAsReadResponse> MarkMessagesAsReadMethod(MarkMessagesAsReadRequest request) {
        return mServerApi.MarkMessagesAsReadMethod(request);
    }

    public Observable<GetStoresByCityIdMethodResponse> GetStoresByCityIdMethod(GetStoresByCityIdMethodRequest request) {
        return mServerApi.GetStoresByCityIdMethod(request);
    }

}
