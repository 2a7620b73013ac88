package com.mirevia.sushimarket.core.schemas;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;

/**
 * The text the server gives for a placed order ("alert" of the create-order replies). Where it has
 * no message, callers show getDefaultMessage instead.
 */
public class OrderAlert {

    @SerializedName("title")
    String title;

    @SerializedName("message")
    String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The order number and how the order is confirmed: by a call, by SMS, or (no type) nothing more.
     */
    public static String getDefaultMessage(Context context, OrderConfirmType confirmType, String number) {
        if (confirmType == OrderConfirmType.CALL) {
            return context.getString(R.string.order_alert_default_call, number);
        } else if (confirmType == OrderConfirmType.SMS) {
            return context.getString(R.string.order_alert_default_sms, number);
        }
        return context.getString(R.string.order_alert_default, number);
    }
}
