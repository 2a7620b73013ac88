/*
 * Types the client-address list reply, with Gson reading values into a List of AddressOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class GetClientAddressesResponse extends ServerResponse<GetClientAddressesResponse.Result> {

    public static class Result {

        /**
         * A missing key leaves this null, while an empty JSON array yields an empty list, so
         * callers may need to tell the two apart.
         */
        @SerializedName("values")
        List<AddressOutput> values;

        public List<AddressOutput> getValues() {
            return values;
        }

        public void setValues(List<AddressOutput> values) {
            this.values = values;
        }

    }
}
