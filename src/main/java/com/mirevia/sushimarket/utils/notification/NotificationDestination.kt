/*
 * Lists the screens a notification can open and maps each one to an Intent that launches it. Each
 * variant carries only the arguments its screen receives. Because getIntent uses an exhaustive
 * when over the sealed class, adding a variant forces it to define its own Intent.
 */
package com.mirevia.sushimarket.utils.notification

import android.app.Activity
import android.content.Intent
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.feedback.FeedbackActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.offers.OffersActivity
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity

sealed class NotificationDestination {
    /**
     * A null showFeedbackDialog is passed unchanged to OrderDetailsActivity.getIntent.
     */
    data class OpenOrderDetails(
        val orderId: String,
        val showFeedbackDialog: Boolean? = null,
    ) : NotificationDestination()

    data object OpenOrderHistory : NotificationDestination()
    data object OpenFeedback : NotificationDestination()

    /**
     * Both ids are optional; OpenMenu() with no arguments is what IntentHelper uses as its
     * fallback.
     */
    data class OpenMenu(
        val productId: String? = null,
        val categoryId: String? = null,
    ) : NotificationDestination()

    /**
     * Because showPromoDialog is a Boolean?, putExtra takes the Serializable overload, so a null
     * value still writes the key with a null extra.
     */
    data class OpenCart(
        val showPromoDialog: Boolean? = null,
    ) : NotificationDestination()
    /**
     * Opens OffersActivity.
     */
    data object OpenAction : NotificationDestination()

    /**
     * Cart and menu intents always write their extra keys; a null id or flag is stored as a null
     * value rather than left out.
     */
    fun getIntent(activity: Activity): Intent =
        when (this) {
            is OpenAction ->
                Intent(activity, OffersActivity::class.java)
            is OpenFeedback ->
                Intent(activity, FeedbackActivity::class.java)

            is OpenOrderDetails ->
                OrderDetailsActivity.getIntent(activity, orderId, showFeedbackDialog)

            is OpenOrderHistory ->
                Intent(activity, OrderHistoryActivity::class.java)

            is OpenCart ->
                Intent(activity, CartActivity::class.java)
                    .putExtra("open_promocode_dialog", showPromoDialog)

            is OpenMenu ->
                Intent(activity, MenuActivity::class.java)
                    .putExtra("category_id", categoryId)
                    .putExtra("product_id", productId)
        }
}
