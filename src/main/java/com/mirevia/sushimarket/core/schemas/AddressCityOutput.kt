/*
 * City of a saved address; its id goes back as cityId on save.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressCityOutput(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
) : Serializable
