package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.ClientCardOutput;

public class GetCardByIdMethodResponse extends ServerResponse<GetCardByIdMethodResponse.Result> {

    /**
     * Holds the card under JSON key "value"; stays null when the key is absent or null.
     */
    public static class Result {

        ClientCardOutput value;


        public ClientCardOutput getValue() {
            return value;
        }

        public void setValue(ClientCardOutput value) {
            this.value = value;
        }


    }
}
