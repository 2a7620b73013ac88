/*
 * Feeds handleApiResponse hand-built Retrofit replies and checks what comes out. The envelope's
 * isOk flag decides between Success and Error, and HTTP failures and thrown exceptions both become
 * UNKNOWN with no message. The auth variant maps the HTTP status to an HttpErrorCode.
 */
package com.mirevia.sushimarket.data.api.errorHandling

import com.google.gson.Gson
import com.mirevia.sushimarket.core.enumerations.UpdateType
import com.mirevia.sushimarket.core.schemas.responses.CheckVersionResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.io.IOException

/** How a server reply becomes a NetworkResult (ServerResponse envelope) or an ApiResult (v5 auth). */
class NetworkResultTest {

    /**
     * Parses the JSON into the envelope type and wraps it as an HTTP 200 reply, so only the
     * envelope's own status is under test.
     */
    private fun envelope(json: String): Response<CheckVersionResponse> =
        Response.success(Gson().fromJson(json, CheckVersionResponse::class.java))

    @Test
    fun okEnvelopeGivesItsResult() = runBlocking {
        val result = NetworkResult.handleApiResponse {
            envelope("""{"status":{"isOk":true},"result":{"need_update":"flexible"}}""")
        }

        assertTrue(result is NetworkResult.Success)
        // The need_update text flexible is expected to map to UpdateType.FLEXIBLE.
        assertEquals(UpdateType.FLEXIBLE, (result as NetworkResult.Success).data.needUpdate)
    }

    @Test
    fun errorEnvelopeGivesItsTypeAndMessage() = runBlocking {
        val result = NetworkResult.handleApiResponse {
            envelope("""{"status":{"isOk":false,"error":"invalid_session","message":"Войдите снова"},"result":null}""")
        }

        result as NetworkResult.Error
        assertEquals(NetworkErrorType.INVALID_SESSION, result.type)
        assertEquals("Войдите снова", result.message)
    }

    @Test
    fun httpErrorsAndFailuresGiveUnknownWithoutMessage() = runBlocking {
        // The type arguments are given explicitly because these lambdas never return a typed body
        // to infer them from.
        val http = NetworkResult.handleApiResponse<CheckVersionResponse.Result, CheckVersionResponse> {
            Response.error(500, "oops".toResponseBody("text/plain".toMediaType()))
        }
        // handleApiResponse is expected to catch the exception and return an Error instead of
        // throwing.
        val thrown = NetworkResult.handleApiResponse<CheckVersionResponse.Result, CheckVersionResponse> {
            throw IOException("no route to host")
        }

        for (result in listOf(http, thrown)) {
            result as NetworkResult.Error
            assertEquals(NetworkErrorType.UNKNOWN, result.type)
            assertNull(result.message)
        }
    }

    @Test
    fun authHttpErrorKeepsCodeAndServerMessage() = runBlocking {
        // Status 422 should map to UnprocessableEntity, with the message read from the JSON error
        // body.
        val result = ApiResult.handleApiResponse<Any> {
            Response.error(422, """{"message":"Неверный код"}""".toResponseBody("application/json".toMediaType()))
        }

        result as ApiResult.Error
        assertEquals(HttpErrorCode.ClientError.UnprocessableEntity, result.errorCode)
        assertEquals("Неверный код", result.error.message)
    }
}
