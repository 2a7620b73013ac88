/*
 * Types the promo-code reply, reading the gifts key as a GiftOutput array on Result.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class EnterPromoCodeMethodResponse extends ServerResponse<EnterPromoCodeMethodResponse.Result> {

    public static class Result {

        /**
         * Gson builds a plain array here, so its length is fixed, and a missing key leaves it null
         * rather than empty.
         */
        @SerializedName("gifts")
        GiftOutput[] gifts;

        public GiftOutput[] getGifts() {
            return gifts;
        }

        public void setGifts(GiftOutput[] gifts) {
            this.gifts = gifts;
        }
    }
}
