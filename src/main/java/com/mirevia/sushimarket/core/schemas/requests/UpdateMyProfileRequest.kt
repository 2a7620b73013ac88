package com.mirevia.sushimarket.core.schemas.requests

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.enumerations.ClientGender

/**
 * The whole editable profile; the birthday is "yyyy-MM-dd".
 */
data class UpdateMyProfileRequest(
    @SerializedName("session") val session: String,
    @SerializedName("name") val name: String,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("gender") val gender: ClientGender?,
    @SerializedName("email") val email: String?,
    @SerializedName("subscribeNews") val subscribeNews: Boolean,
    @SerializedName("requiredCallConfirmOrder") val requiredCallConfirmOrder: Boolean,
)
