/*
 * Maps HTTP status numbers to a closed hierarchy. Common codes get named objects, the rest of 4xx
 * and 5xx are wrapped in Other, and anything else is Unknown. ApiResult.Error stores the result
 * and tests its subclass.
 */
package com.mirevia.sushimarket.data.api.errorHandling

sealed class HttpErrorCode(val code: Int) {

    companion object {

        fun from(code: Int): HttpErrorCode {

            return when {
                // Exact codes are checked before the range branches, because when takes the first
                // match; otherwise 404 would become ClientError.Other.
                code == 422 -> ClientError.UnprocessableEntity

                code == 400 -> ClientError.BadRequest
                code == 401 -> ClientError.Unauthorized
                code == 403 -> ClientError.Forbidden
                code == 404 -> ClientError.NotFound

                code == 500 -> ServerError.InternalServerError
                code == 503 -> ServerError.ServiceUnavailable

                // Example: 418 becomes ClientError.Other(418), 502 becomes ServerError.Other(502),
                // and 302 becomes Unknown.
                code in 400..499 -> ClientError.Other(code)
                code in 500..599 -> ServerError.Other(code)

                else -> Unknown
            }
        }

        fun isClientError(code: Int) = code in 400..499
        fun isServerError(code: Int) = code in 500..599
    }

    sealed class ClientError(code: Int) : HttpErrorCode(code) {

        object BadRequest : ClientError(400)
        object Unauthorized : ClientError(401)
        object Forbidden : ClientError(403)
        object NotFound : ClientError(404)

        object UnprocessableEntity : ClientError(422)

        data class Other(val httpCode: Int) : ClientError(httpCode)
    }

    sealed class ServerError(code: Int): HttpErrorCode(code) {

        object InternalServerError : ServerError(500)
        object ServiceUnavailable : ServerError(503)

        data class Other(val httpCode: Int) : ServerError(httpCode)
    }

    /**
     * ApiResult also uses this object, with code -1, when the request throws instead of answering.
     */
    object Unknown : HttpErrorCode(-1)
}
