/*
 * Typed response for the gifts call, with a Result holding the GiftOutput array that the Result
 * mapper fills and writes.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.GiftOutput;

public class GetMyGiftsMethodResponse extends ServerResponse<GetMyGiftsMethodResponse.Result> {

    public static class Result {

        GiftOutput[] values;

        public GiftOutput[] getValues() {
            return values;
        }

        public void setValues(GiftOutput[] values) {
            this.values = values;
        }
    }
}
