package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A phone mask of one country; "_" marks a digit place.
 */
class Mask : Serializable {
    @SerializedName("countryCode")
    var countryCode: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("mask")
    var mask: String = ""

    @SerializedName("flagImageUnicode")
    var flagImageUnicode: String = ""

    companion object {
        /**
         * Russia, used while the server has sent no masks.
         */
        @JvmStatic
        fun getDefault(): Mask = Mask().apply {
            countryCode = "ru"
            code = "+7"
            name = "Россия"
            mask = "___ ___-__-__"
            flagImageUnicode = "\uD83C\uDDF7\uD83C\uDDFA"
        }
    }
}
