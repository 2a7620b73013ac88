/*
 * Gson-mapped error body with one "message" field; defaultMessageId always gives the generic
 * internal-server string, whatever the message.
 */
package com.mirevia.sushimarket.data.api.errorHandling

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.R
import java.io.Serializable

data class ErrorResponse(

    @SerializedName("message")
    val message: String

) : Serializable {

    @get:StringRes
    val defaultMessageId: Int get() =
        R.string.server_internal
}
