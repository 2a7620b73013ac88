/*
 * Response of the card-saving call: the inherited ServerResponse carries a Result, whose single
 * field holds a CardOutput.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.CardOutput;

public class SaveMyCardMethodResponse extends ServerResponse<SaveMyCardMethodResponse.Result> {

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
