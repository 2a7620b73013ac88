package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

/**
 * One address suggestion: a short name and the full address line under it.
 */
data class AddressByStringOutput(
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("coordinates") val coordinates: Array<Double?> = emptyArray(),
)
