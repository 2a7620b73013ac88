/*
 * Social network constants with their identifiers; from matches case-sensitively and returns null
 * for a null or unknown identifier.
 */
package com.mirevia.sushimarket.core.enumerations

enum class SocialNetworkType(val identifier: String) {
    FACEBOOK("facebook"),
    VKONTAKTE("vkontakte"),
    INSTAGRAM("instagram"),
    ODNOKLASSNIKI("odnoklassniki");

    companion object {
        @JvmStatic
        fun from(identifier: String?): SocialNetworkType? = entries.firstOrNull { it.identifier == identifier }
    }
}
