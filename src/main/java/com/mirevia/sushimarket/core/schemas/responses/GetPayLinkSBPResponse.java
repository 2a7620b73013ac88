/*
 * Wraps the reply that carries a payment link: result.link is one string, returned by getLink as
 * received, or null when the key is absent.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetPayLinkSBPResponse extends ServerResponse<GetPayLinkSBPResponse.Result> {

    /**
     * The fast-payment link of the order.
     */
    public static class Result {
        @SerializedName("link")
        String link;

        public String getLink() {
            return link;
        }
    }
}
