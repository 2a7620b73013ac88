/*
 * Request body carrying only the session string, serialized under the JSON key session via Gson.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetMyOrdersMethodRequest {

    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
