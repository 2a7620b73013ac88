package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older markMessagesAsRead call: the session's messages created between startTime and endTime.
 */
public class MarkMessagesAsReadMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("startTime")
    String startTime;

    @SerializedName("endTime")
    String endTime;

    public void setSession(String session) {
        this.session = session;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
