/*
 * Response type for fetching an action by id; its Result payload wraps a single OfferOutput read
 * from the "value" key.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.OfferOutput;

public class GetActionByIdMethodResponse extends ServerResponse<GetActionByIdMethodResponse.Result> {

    public static class Result {

        OfferOutput value;


        public OfferOutput getValue() {
            return value;
        }

        public void setValue(OfferOutput value) {
            this.value = value;
        }


    }
}
