/*
 * Gson request body with a single session string, written under the JSON key "session".
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class SaveMyPhotoMethodRequest {

    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
