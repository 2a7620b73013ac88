/*
 * Types the reply of fetching one client address, with the value key read into an AddressOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetClientAddressByIdResponse extends ServerResponse<GetClientAddressByIdResponse.Result> {

    public static class Result {

        /**
         * Uses the same AddressOutput type as CreateClientAddressResponse and stays null when the
         * value key is absent.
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
