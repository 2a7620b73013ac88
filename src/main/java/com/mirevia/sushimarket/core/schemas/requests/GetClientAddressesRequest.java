/*
 * Holds one session string that Gson writes under "session"; the setter stores any value
 * unchanged, null included.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetClientAddressesRequest {


    @SerializedName("session")
    String session;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }
}
