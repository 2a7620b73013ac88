/*
 * Types the reply of an address search by text, where Gson reads the values key into a list of
 * AddressByStringOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class FindAddressByStringResponse extends ServerResponse<FindAddressByStringResponse.Result> {

    public static class Result {

        /**
         * Null, not an empty list, when the key is missing; otherwise Gson fills it with an
         * ArrayList in the JSON array's order.
         */
        @SerializedName("values")
        List<AddressByStringOutput> values;

        public List<AddressByStringOutput> getValues() {
            return values;
        }

        public void setValues(List<AddressByStringOutput> values) {
            this.values = values;
        }
    }
}
