/*
 * Types the saved-cards reply, reading the values key into a list of CardOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.CardOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetClientCardsResponse extends ServerResponse<GetClientCardsResponse.Result> {

    public static class Result {

        /**
         * Stays null if the reply omits values; the setter keeps the passed list without copying,
         * so the caller and Result share it.
         */
        @SerializedName("values")
        List<CardOutput> values;

        public List<CardOutput> getValues() {
            return values;
        }

        public void setValues(List<CardOutput> values) {
            this.values = values;
        }

    }
}
