/*
 * Declares suspend POST calls to the v5 auth endpoints. Each call sends its request object as the
 * body and returns the raw Retrofit Response, so the caller decides what a non-2xx status means.
 */
package com.mirevia.sushimarket.data.api.api

import com.mirevia.sushimarket.core.model.request.AuthGetCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthResendCodeRequest
import com.mirevia.sushimarket.core.model.request.AuthVerifyCodeRequest
import com.mirevia.sushimarket.core.model.response.AuthGetCodeResponse
import com.mirevia.sushimarket.core.model.response.AuthResendCodeResponse
import com.mirevia.sushimarket.core.model.response.AuthVerifyCodeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    /**
     * Returns Response rather than the bare body, so ApiResult.handleApiResponse can read the
     * status code and error body on failure.
     */
    @POST("v5/auth")
    suspend fun auth(@Body request: AuthGetCodeRequest): Response<AuthGetCodeResponse>

    @POST("v5/auth/verify-code")
    suspend fun authVerifyCode(@Body request: AuthVerifyCodeRequest): Response<AuthVerifyCodeResponse>

    @POST("v5/auth/resend-code")
    suspend fun authResendCode(@Body request: AuthResendCodeRequest): Response<AuthResendCodeResponse>

}
