/*
 * Gson shape of the members response; SBP reads only dictionary, never version.
 */
package tech.telvimex.sbp.model

import com.google.gson.annotations.SerializedName

data class MembersNetworkModel(
    @SerializedName("version") val version: String,
    @SerializedName("dictionary") val dictionary: List<BankNetworkModel>,
)
