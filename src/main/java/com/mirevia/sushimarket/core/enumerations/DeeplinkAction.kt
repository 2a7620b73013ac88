/*
 * Closed set of deeplink targets, so a when over DeeplinkAction can cover both cases without an
 * else branch.
 */
package com.mirevia.sushimarket.core.enumerations

sealed class DeeplinkAction {
    data class OpenProductDetails(
        val isDelivery: Boolean,
        val storeId: String,
    ) : DeeplinkAction()

    data class OpenStoreMenu(
        val countryCode: String,
        val storeId: String,
    ) : DeeplinkAction()
}
