package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the older removeOrder call: the order to remove from the history.
 */
public class RemoveOrderMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("valueId")
    String valueId;

    public void setSession(String session) {
        this.session = session;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
