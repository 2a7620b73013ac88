/*
 * Mutable holder for two strings, session and valueId. Both start null, and the JSON mapper fills
 * them through the setters.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetGiftByIdMethodRequest {
    String session;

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
