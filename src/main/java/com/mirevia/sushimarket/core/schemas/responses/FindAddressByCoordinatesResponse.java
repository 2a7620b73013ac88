/*
 * Types the reply of an address lookup by coordinates, with Gson reading the value key into one
 * AddressByCoordinatesOutput on Result.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressByCoordinatesOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class FindAddressByCoordinatesResponse extends ServerResponse<FindAddressByCoordinatesResponse.Result> {

    public static class Result {

        /**
         * Holds a single match, not a list; it is null when the value key is absent.
         */
        @SerializedName("value")
        AddressByCoordinatesOutput value;

        public AddressByCoordinatesOutput getValue() {
            return value;
        }

        public void setValue(AddressByCoordinatesOutput value) {
            this.value = value;
        }
    }
}
