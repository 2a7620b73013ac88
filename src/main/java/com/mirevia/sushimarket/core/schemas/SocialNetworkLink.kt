/*
 * Holds one social network link from JSON. The raw type identifier stays private, and type maps it
 * to SocialNetworkType on every read.
 */
package com.mirevia.sushimarket.core.schemas

import com.google.gson.annotations.SerializedName
import com.mirevia.sushimarket.core.enumerations.SocialNetworkType
import java.io.Serializable

data class SocialNetworkLink(
    @SerializedName("type") private val typeIdentifier: String?,
    @SerializedName("url") val url: String,
) : Serializable {

    /**
     * Null for a network the app does not know.
     */
    val type: SocialNetworkType?
        get() = SocialNetworkType.from(typeIdentifier)
}
