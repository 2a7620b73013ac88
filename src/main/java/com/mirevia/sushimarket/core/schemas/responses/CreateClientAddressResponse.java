/*
 * Types the reply to creating a client address, unwrapping the JSON value key into an
 * AddressOutput on Result.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CreateClientAddressResponse extends ServerResponse<CreateClientAddressResponse.Result> {

    public static class Result {

        /**
         * Null when the reply carries no value object; the setter replaces it directly.
         */
        @SerializedName("value")
        AddressOutput value;

        public AddressOutput getValue() {
            return value;
        }

        public void setValue(AddressOutput value) {
            this.value = value;
        }
    }
}
