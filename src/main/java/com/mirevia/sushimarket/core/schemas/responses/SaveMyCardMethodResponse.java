package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.ClientCardOutput;

public class SaveMyCardMethodResponse extends ServerResponse<SaveMyCardMethodResponse.Result> {

    /**
     * Payload carried by the ServerResponse envelope; its single field travels under the JSON key
     * "value".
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
