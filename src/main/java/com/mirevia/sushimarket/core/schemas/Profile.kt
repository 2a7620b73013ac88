package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.enumerations.ClientGender
import java.io.Serializable

/**
 * The signed-in client. The birthday is "yyyy-MM-dd".
 */
data class Profile(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("gender") val gender: ClientGender,
    @SerializedName("subscribeNews") val subscribeNews: Boolean,
    @SerializedName("requiredCallConfirmOrder") val requiredCallConfirmOrder: Boolean,
    @SerializedName("photos") val photos: Array<ClientPhotoOutput>? = null,
) : Serializable
