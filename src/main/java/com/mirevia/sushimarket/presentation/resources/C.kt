/*
 * Groups string constants into two nested objects. One holds tags for order-details, order-history
 * and top-bar elements, and the other holds a small set of effect names, so every caller refers to
 * one shared value.
 */
package com.mirevia.sushimarket.presentation.resources

object C {

    object Tag {

        const val order_details_indicator = "order_details_indicator"

        const val order_details_screen_container = "order_details_screen_container"

        const val order_details_button_support = "order_details_button_support"

        const val order_details_button_repeat_order = "order_details_button_repeat_order"

        const val order_details_button_cancel = "order_details_button_cancel"

        /**
         * This value and the next drop the order_details_ prefix that their neighbours carry, so a
         * lookup must match the string shown here rather than the constant's name.
         */
        const val order_details_button_tips = "button_tips"

        const val order_details_button_repeat_payment = "button_repeat_payment"

        const val order_details_content = "order_details_content"

        const val order_history_screen_container = "order_history_screen_container"

        const val order_history_button_repeat_order = "order_history_button_repeat_order"

        const val order_history_button_repeat_payment = "order_history_button_repeat_payment"

        const val top_bar_button_back = "top_bar_button_back"

        /**
         * A lambda rather than a constant, so each list item gets its own tag from its position;
         * index 3 yields order_history_order_item_3.
         */
        val order_history_order_item = { index: Int -> "order_history_order_item_$index" }

    }

    object LaunchEffectName {

        const val INIT = "init"

        const val FOCUS = "focus"

        const val SAVED_STATE = "saved_state"

        const val SIDE_EFFECTS = "side_effects"

    }

}
