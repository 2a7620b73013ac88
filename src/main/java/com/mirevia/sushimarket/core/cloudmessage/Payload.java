/*
 * Carries the contents of a push message as a Serializable bean that Gson fills from JSON, binding
 * each field to the key in its @SerializedName annotation. Every field is a String with a plain
 * getter and setter, so a key absent from the JSON simply leaves its field null. Any typed
 * reading, such as turning pushCreated into a time or type into a category, is left to callers.
 * The fixed serialVersionUID keeps instances serialized by Java readable across changes to the
 * class that serialization treats as compatible.
 */
package com.mirevia.sushimarket.core.cloudmessage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payload implements Serializable {
    private static final long serialVersionUID = -5684894122428999105L;

    /**
     * The id fields hold the strings exactly as sent, with no parsing or validation here.
     */
    @SerializedName("giftId")
    String giftId;

    @SerializedName("actionId")
    String actionId;

    @SerializedName("orderId")
    String orderId;

    @SerializedName("type")
    String type;

    @SerializedName("title")
    String title;

    @SerializedName("notificationText")
    String notificationText;

    /**
     * The field is bound to the JSON key notificationScreenId rather than screenId. Renaming the
     * field keeps parsing working, but editing the annotation value does not.
     */
    @SerializedName("notificationScreenId")
    String screenId;

    @SerializedName("notificationButtonText")
    String notificationButtonText;

    @SerializedName("notificationImageUrl")
    String notificationImageUrl;

    @SerializedName("notificationTitle")
    String notificationTitle;

    @SerializedName("body")
    String body;

    @SerializedName("pushCreated")
    String pushCreated;

    @SerializedName("pushId")
    String pushId;

    public String getGiftId() {
        return giftId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The setters sit alongside Gson's reflective field access and let code build or adjust a
     * payload by hand.
     */
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public String getScreenId() {
        return screenId;
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public String getNotificationButtonText() {
        return notificationButtonText;
    }

    public void setNotificationButtonText(String notificationButtonText) {
        this.notificationButtonText = notificationButtonText;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl;
    }

    public void setNotificationImageUrl(String notificationImageUrl) {
        this.notificationImageUrl = notificationImageUrl;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPushCreated() {
        return pushCreated;
    }

    public void setPushCreated(String pushCreated) {
        this.pushCreated = pushCreated;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
