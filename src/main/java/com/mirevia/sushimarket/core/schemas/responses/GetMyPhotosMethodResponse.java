/*
 * Typed response for the photos call: a ServerResponse whose Result holds the ClientPhotoOutput
 * array that the Result mapper reads and writes.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.mirevia.sushimarket.core.ServerResponse;
import com.mirevia.sushimarket.core.schemas.ClientPhotoOutput;

public class GetMyPhotosMethodResponse extends ServerResponse<GetMyPhotosMethodResponse.Result> {
    public static class Result {
        ClientPhotoOutput[] values;

        public ClientPhotoOutput[] getValues() {
            return values;
        }

        public void setValues(ClientPhotoOutput[] values) {
            this.values = values;
        }
    }
}
