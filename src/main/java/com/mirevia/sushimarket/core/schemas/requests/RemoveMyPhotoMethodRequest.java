/*
 * Gson request body naming a session and a value id, each written under its annotated JSON key.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class RemoveMyPhotoMethodRequest {

    @SerializedName("session")
    String session;

    /**
     * valueId has no default, so it stays null until setValueId is called.
     */
    @SerializedName("valueId")
    String valueId;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
