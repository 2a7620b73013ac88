/*
 * Request body with a code string and an optional delivery flag, exposed through plain getters and
 * setters.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;

public class GetCitiesMethodRequest {

    @SerializedName("codeString")
    String codeString;

    /**
     * A Boolean rather than boolean, so it stays null when never set.
     */
    @SerializedName("isForDelivery")
    Boolean isForDelivery;


    public Boolean getIsForDelivery() {
        return isForDelivery;
    }

    public void setIsForDelivery(Boolean isForDelivery) {
        this.isForDelivery = isForDelivery;
    }

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }
}
