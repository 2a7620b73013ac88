/*
 * Gson request body that pairs a session with a format field.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class QrCodeForLoyaltyRequest {

    @SerializedName("session")
    String session;
    /**
     * The format field starts as "string" and has no getter or setter, so callers set only the
     * session.
     */
    @SerializedName("format")
    String format = "string";

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
