package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.ClientCardOutput;

/**
 * Null when the response had no values array. An empty JSON array gives a zero-length array
 * instead.
 */
public class GetMyCardsMethodResponse extends ServerResponse<GetMyCardsMethodResponse.Result> {
    public static class Result {
        ClientCardOutput[] values;

        public ClientCardOutput[] getValues() {
            return values;
        }

        public void setValues(ClientCardOutput[] values) {
            this.values = values;
        }
    }
}
