/*
 * Wraps the SBP payment reply; its only payload is the string under result.link, which Gson leaves
 * null when the server omits it.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class PayWithSbpResponse extends ServerResponse<PayWithSbpResponse.Result> {

    public static class Result {

        /**
         * The SBP payment link the bank app opens.
         */
        @SerializedName("link")
        String link;

        public String getLink() {
            return link;
        }
    }
}
