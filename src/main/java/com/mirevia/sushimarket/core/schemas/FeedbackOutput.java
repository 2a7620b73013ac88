package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Feedback left on an order ("feedback"): its rating, when one was given.
 */
public class FeedbackOutput implements Serializable {

    @SerializedName("rate")
    Integer rate;

    public Integer getRate() {
        return rate;
    }
}
