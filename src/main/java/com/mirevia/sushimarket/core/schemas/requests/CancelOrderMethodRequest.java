/*
 * Carries the two string fields of a cancel-order request, which Gson reads and writes under the
 * JSON keys named by each @SerializedName annotation.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class CancelOrderMethodRequest {

    @SerializedName("session")
    String session;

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
