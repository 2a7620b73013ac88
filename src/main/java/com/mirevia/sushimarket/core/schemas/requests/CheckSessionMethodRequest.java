package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older checkSession call: the session to check.
 */
public class CheckSessionMethodRequest {
    @SerializedName("session")
    String session;

    public void setSession(String session) {
        this.session = session;
    }
}
