/*
 * Types the actions reply, with Gson reading the values key into a list of OfferOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.OfferOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetActionsResponse extends ServerResponse<GetActionsResponse.Result> {
    public static class Result {

        /**
         * The key name values says nothing of the element type, which Gson takes only from the
         * field's generic parameter.
         */
        @SerializedName("values")
        List<OfferOutput> values;

        public List<OfferOutput> getValues() {
            return values;
        }

        public void setValues(List<OfferOutput> values) {
            this.values = values;
        }
    }
}
