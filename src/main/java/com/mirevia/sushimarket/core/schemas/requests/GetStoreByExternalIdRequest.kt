/*
 * Immutable body carrying one non-null store id under "storeId".
 */
package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName

data class GetStoreByExternalIdRequest(
    @SerializedName("storeId") val storeId: String,
)
