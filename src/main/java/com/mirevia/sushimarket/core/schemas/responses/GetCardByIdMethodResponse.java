/*
 * Response type for fetching a card by id; its Result payload wraps a single CardOutput taken from
 * the "value" key.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.CardOutput;

public class GetCardByIdMethodResponse extends ServerResponse<GetCardByIdMethodResponse.Result> {

    public static class Result {

        CardOutput value;


        public CardOutput getValue() {
            return value;
        }

        public void setValue(CardOutput value) {
            this.value = value;
        }


    }
}
