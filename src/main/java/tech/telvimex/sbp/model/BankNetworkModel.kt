/*
 * Gson shape of one bank entry; SBP uses webClientUrl and isWebClientActive to choose between a
 * web link and a schema-based link.
 */
package tech.telvimex.sbp.model

import com.google.gson.annotations.SerializedName

data class BankNetworkModel(
    @SerializedName("bankName") val bankName: String,
    @SerializedName("logoURL") val logoURL: String,
    @SerializedName("schema") val schema: String,
    @SerializedName("webClientUrl") val webClientUrl: String = "",
    @SerializedName("isWebClientActive") val isWebClientActive: Boolean = false
)
