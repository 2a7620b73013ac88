/*
 * Holds the data of a push notification as Gson reads it. It covers order updates (orderId,
 * supplierOrderId, status), a plain title and body, and an in-app screen with its own title, text,
 * button, image and redirect targets. There are getters only, so values come solely from
 * deserialization. The type, screen id and delivery-type fields stay raw strings and are converted
 * in their getters to NotificationMessageType, NotificationScreenType and OrderType; the rest are
 * returned as strings.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.NotificationMessageType;
import com.mirevia.sushimarket.core.enumerations.NotificationScreenType;
import com.mirevia.sushimarket.core.enumerations.OrderType;

import java.io.Serializable;

public class NotificationPayload implements Serializable {

    /**
     * Raw message type identifier; getType converts it on each call.
     */
    @SerializedName(value = "type")
    String type;

    @SerializedName(value = "status")
    String status;

    @SerializedName(value = "orderId")
    String orderId;

    @SerializedName(value = "supplierOrderId")
    String supplierOrderId;

    @SerializedName(value = "title")
    String title;

    @SerializedName(value = "body")
    String body;

    /**
     * Raw screen identifier, converted to NotificationScreenType by getNotificationScreenId.
     */
    @SerializedName(value = "notificationScreenId")
    String notificationScreenId;

    @SerializedName(value = "notificationTitle")
    String notificationTitle;

    @SerializedName(value = "notificationText")
    String notificationText;

    @SerializedName(value = "notificationButtonText")
    String notificationButtonText;

    @SerializedName(value = "notificationImageUrl")
    String notificationImageUrl;

    /**
     * Left null when the key is absent; the getter returns that null directly instead of passing
     * it to OrderType.from.
     */
    @SerializedName(value = "visibleForDeliveryType")
    String visibleForDeliveryType;

    /**
     * The three redirect ids are independent strings, and any of them may be null when its key is
     * missing.
     */
    @SerializedName(value = "redirectProductId")
    String redirectProductId;

    @SerializedName(value = "redirectCategoryId")
    String redirectCategoryId;

    @SerializedName(value = "redirectActionId")
    String redirectActionId;

    /**
     * No null guard here, so a payload without "type" hands null to NotificationMessageType.from,
     * which decides the result.
     */
    public NotificationMessageType getType() {
        return NotificationMessageType.from(type);
    }

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * Like getType, passes the stored string, null included, straight to
     * NotificationScreenType.from.
     */
    public NotificationScreenType getNotificationScreenId() {
        return NotificationScreenType.from(notificationScreenId);
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getNotificationButtonText() {
        return notificationButtonText;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    /**
     * The guard makes a missing key always give null, whatever OrderType.from would return for
     * null.
     */
    public OrderType getVisibleForDeliveryType() {
        if (visibleForDeliveryType == null)
            return null;
        return OrderType.from(visibleForDeliveryType);
    }

    public String getRedirectProductId() {
        return redirectProductId;
    }

    public String getRedirectCategoryId() {
        return redirectCategoryId;
    }

    public String getRedirectActionId() {
        return redirectActionId;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings, not the converted enums, so an identifier the enums
        // cannot map still shows as the server sent it.
        return "NotificationPayload{" +
                "type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", orderId='" + orderId + '\'' +
                ", supplierOrderId='" + supplierOrderId + '\'' +
                ", title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", notificationScreenId='" + notificationScreenId + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationText='" + notificationText + '\'' +
                ", notificationButtonText='" + notificationButtonText + '\'' +
                ", notificationImageUrl='" + notificationImageUrl + '\'' +
                ", visibleForDeliveryType='" + visibleForDeliveryType + '\'' +
                ", redirectProductId='" + redirectProductId + '\'' +
                ", redirectCategoryId='" + redirectCategoryId + '\'' +
                ", redirectActionId='" + redirectActionId + '\'' +
                '}';
    }
}
