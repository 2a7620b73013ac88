/*
 * Gson request body carrying only a session string, serialized under the key "session" through a
 * plain getter and setter.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class CheckSessionRequest {


    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
