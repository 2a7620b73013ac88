/*
 * Mutable holder for one valueId string, which stays null until set.
 */
package com.mirevia.sushimarket.core.schemas.requests;

public class GetActionByIdMethodRequest {
    String valueId;

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }
}
