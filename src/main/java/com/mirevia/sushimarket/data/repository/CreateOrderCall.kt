/*
 * Sends one stored order request, when invoked as a suspend function, to the delivery or pickup
 * order endpoint picked by the constructor flag.
 */
package com.mirevia.sushimarket.data.repository

import com.mirevia.sushimarket.core.schemas.requests.CreateOrderRequest
import com.mirevia.sushimarket.core.schemas.responses.CreateOrderResponse
import retrofit2.Response

/** класс ретрофит вызова при создании заказа */
internal class CreateOrderCall(
    private val isDeliveru: Boolean,
    private val service: ServerApiCoroutinesService,
    private val request: CreateOrderRequest
) {
    suspend operator fun invoke(): Response<CreateOrderResponse> {
        // A true isDeliveru goes to createDeliveryOrder and false to createPickupOrder, and the
        // raw Response is returned unchecked.
        return if (isDeliveru)
            service.serverApi.createDeliveryOrder(request)
        else
            service.serverApi.createPickupOrder(request)
    }
}
