package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

/**
 * One option of the getOptions reply; callers read its value only.
 */
public class GetOptionOutput {

    @SerializedName("value")
    String value;

    public String getValue() {
        return value;
    }
}
