/*
 * Typed result of saving a photo: Gson reads the object under "value" into a ClientPhotoOutput
 * held by Result, the payload type of ServerResponse.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.ClientPhotoOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class SaveMyPhotoMethodResponse extends ServerResponse<SaveMyPhotoMethodResponse.Result> {

    public static class Result {

        /**
         * Null when the response omits the key.
         */
        @SerializedName("value")
        ClientPhotoOutput value;

        public ClientPhotoOutput getValue() {
            return value;
        }

        public void setValue(ClientPhotoOutput value) {
            this.value = value;
        }
    }
}
