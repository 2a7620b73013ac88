/*
 * Typed response for the cards call: ServerResponse carries a Result whose values array holds the
 * CardOutput items read and written by the Result mapper.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.CardOutput;

public class GetMyCardsMethodResponse extends ServerResponse<GetMyCardsMethodResponse.Result> {
    public static class Result {
        CardOutput[] values;

        public CardOutput[] getValues() {
            return values;
        }

        public void setValues(CardOutput[] values) {
            this.values = values;
        }
    }
}
