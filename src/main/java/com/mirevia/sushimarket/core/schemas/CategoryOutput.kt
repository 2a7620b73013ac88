package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName

/**
 * A menu category; its products are fetched by supplierId.
 */
data class CategoryOutput(
    @SerializedName("supplierId") val supplierId: String,
    @SerializedName("name") val name: String,
)
