package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older getNotifications call: a page of the session's messages, optionally only unread ones.
 */
public class GetNotificationsMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("limit")
    Integer limit;

    @SerializedName("offset")
    Integer offset;

    @SerializedName("onlyNew")
    Boolean onlyNew;

    public void setSession(String session) {
        this.session = session;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setOnlyNew(Boolean onlyNew) {
        this.onlyNew = onlyNew;
    }
}
