/*
 * Maps a possibly null notification payload to a NotificationResolution by its message type. Order
 * and feedback-request types always open an order destination that carries the caller's banner
 * flag. Screen-style types go through resolveForScreen, which opens the payload's screen only when
 * no banner can be shown. A missing payload, a null type and NONE all fall back to the menu.
 * getOrderDestination is shared by the order types and the MY_ORDERS screen.
 */
package com.mirevia.sushimarket.utils.notification

import com.mirevia.sushimarket.core.enumerations.NotificationMessageType
import com.mirevia.sushimarket.core.enumerations.NotificationScreenType
import com.mirevia.sushimarket.core.schemas.NotificationPayload

object NotificationResolver {

    fun resolve(
        payload: NotificationPayload?,
        canShowBanner: Boolean
    ): NotificationResolution {
        if (payload == null) {
            return NotificationResolution.OpenMenuFallback
        }

        return when (payload.type) {
            null,
            NotificationMessageType.NONE -> NotificationResolution.OpenMenuFallback

            NotificationMessageType.ORDER -> {
                NotificationResolution.Open(
                    destination = getOrderDestination(payload),
                    canShowBanner = canShowBanner
                )
            }

            NotificationMessageType.REQUEST_FEEDBACK -> {
                NotificationResolution.Open(
                    destination = getOrderDestination(payload, showFeedbackDialog = true),
                    canShowBanner = canShowBanner
                )
            }

            NotificationMessageType.ADMIN,
            NotificationMessageType.SUPPLIER,
            NotificationMessageType.SCREEN,
            NotificationMessageType.GIFT_ADDED,
            NotificationMessageType.GIFT_ARCHIVED,
            NotificationMessageType.GIFT_EXPIRATION -> resolveForScreen(payload, canShowBanner)
        }
    }

    private fun resolveForScreen(
        payload: NotificationPayload,
        canShowBanner: Boolean
    ): NotificationResolution {
        // When a banner can be shown, the result is the menu fallback rather than a direct open.
        // Only without a banner is the payload's screen opened, with the flag then fixed to false.
        return if (canShowBanner) {
            NotificationResolution.OpenMenuFallback
        } else {
            NotificationResolution.Open(
                destination = getDestination(payload),
                canShowBanner = false
            )
        }
    }

    private fun getDestination(payload: NotificationPayload): NotificationDestination {
        return when (payload.notificationScreenId) {
            // A missing screen id is handled like SHOPPING_CART and opens the plain cart.
            null,
            NotificationScreenType.SHOPPING_CART -> NotificationDestination.OpenCart()

            NotificationScreenType.PRODUCT_DETAIL ->
                NotificationDestination.OpenMenu(
                    productId = payload.redirectProductId
                )

            NotificationScreenType.PRODUCT_CATEGORY ->
                NotificationDestination.OpenMenu(
                    categoryId = payload.redirectCategoryId
                )

            NotificationScreenType.PROMO,
            NotificationScreenType.PROMO_DETAIL -> NotificationDestination.OpenAction

            NotificationScreenType.FEEDBACK -> NotificationDestination.OpenFeedback

            // PROMOCODE passes true to OpenCart, while the plain cart case keeps OpenCart's
            // default argument.
            NotificationScreenType.PROMOCODE -> NotificationDestination.OpenCart(true)

            NotificationScreenType.MY_ORDERS -> getOrderDestination(payload)
        }
    }

    /**
     * showFeedbackDialog defaults to false, and only REQUEST_FEEDBACK passes true. It reaches the
     * destination only when an order id is present.
     */
    private fun getOrderDestination(
        payload: NotificationPayload,
        showFeedbackDialog: Boolean? = false
    ): NotificationDestination {
        val orderId = payload.supplierOrderId
        // isNullOrEmpty sends both null and empty ids to order history. For example,
        // supplierOrderId "42" yields OpenOrderDetails with orderId "42", while null yields
        // OpenOrderHistory.
        return if (!orderId.isNullOrEmpty()) {
            NotificationDestination.OpenOrderDetails(
                orderId = orderId,
                showFeedbackDialog = showFeedbackDialog
            )
        } else {
            NotificationDestination.OpenOrderHistory
        }
    }
}
