/*
 * Sends one stored confirmation request, when invoked as a suspend function, to the register or
 * login endpoint picked by the constructor flag.
 */
package com.mirevia.sushimarket.data.repository

import com.mirevia.sushimarket.core.schemas.requests.ConfirmAuthRequest
import com.mirevia.sushimarket.core.schemas.responses.ConfirmAuthResponse
import retrofit2.Response

/** класс ретрофит вызова при подтверждении регистрации или логина */
internal class ConfirmAuthCall(
    private val isRegister: Boolean,
    private val service: ServerApiCoroutinesService,
    private val request: ConfirmAuthRequest
) {
    /**
     * Each call issues a fresh request, and the raw Response is returned without any status check.
     */
    suspend operator fun invoke(): Response<ConfirmAuthResponse> {
        return if (isRegister)
            service.serverApi.confirmRegister(request)
        else
            service.serverApi.confirmLogin(request)
    }
}
