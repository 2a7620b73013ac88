package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A delivery or pickup time slot; date is the slot's start in the server format.
 */
public class IntervalOutput implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("date")
    String date;
    @SerializedName("disabled")
    Boolean disabled;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public Boolean getDisabled() {
        return disabled;
    }
}
