/*
 * Types the feedback-tags reply, which splits its content in two: Gson reads the delivery and
 * pickup keys into separate FeedbackData objects on Result.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.FeedbackData;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetFeedbackTagsResponse extends ServerResponse<GetFeedbackTagsResponse.Result> {

    public static class Result {

        /**
         * Either field may be null on its own when its key is missing, and each setter replaces
         * one field without touching the other.
         */
        @SerializedName("delivery")
        FeedbackData delivery;
        @SerializedName("pickup")
        FeedbackData pickup;

        public void setDelivery(FeedbackData delivery) {
            this.delivery = delivery;
        }

        public void setPickup(FeedbackData pickup) {
            this.pickup = pickup;
        }

        public FeedbackData getDelivery() {
            return delivery;
        }

        public FeedbackData getPickup() {
            return pickup;
        }
    }
}
