/*
 * Gson request body with only a session string, written under "session" and read back unchanged.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
