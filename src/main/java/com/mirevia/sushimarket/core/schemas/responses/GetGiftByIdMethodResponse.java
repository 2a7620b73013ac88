/*
 * Response type for fetching a gift by id; its Result payload wraps a single GiftOutput taken from
 * the "value" key.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.GiftOutput;

public class GetGiftByIdMethodResponse extends ServerResponse<GetGiftByIdMethodResponse.Result> {

    public static class Result {

        GiftOutput value;


        public GiftOutput getValue() {
            return value;
        }

        public void setValue(GiftOutput value) {
            this.value = value;
        }


    }
}
