package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetActionsMethodResponse extends ServerResponse<GetActionsMethodResponse.Result> {

    /**
     * Result payload type for ServerResponse. The "values" array becomes OfferOutput[], and stays
     * null when the key is absent.
     */
    public static class Result {

        @SerializedName("values")
        OfferOutput[] values;

        public OfferOutput[] getValues() {
            return values;
        }

        public void setValues(OfferOutput[] values) {
            this.values = values;
        }
    }


}
