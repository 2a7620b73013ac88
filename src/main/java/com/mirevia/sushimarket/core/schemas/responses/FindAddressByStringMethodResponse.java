/*
 * Carries the address search reply: Gson fills a list of address entries from the values key
 * inside the envelope's result, and getValues returns that list as stored.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.AddressByStringOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;
import java.util.List;

public class FindAddressByStringMethodResponse extends ServerResponse<FindAddressByStringMethodResponse.Result> {

    /**
     * The addresses found for the typed text.
     */
    public static class Result {
        @SerializedName("values")
        List<AddressByStringOutput> values;

        public List<AddressByStringOutput> getValues() {
            return values;
        }
    }
}
