/*
 * Types the payment-form reply, which carries two URL strings, redirectUrl and termUrl, read as
 * plain text by Gson.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetPaymentFormResponse extends ServerResponse<GetPaymentFormResponse.Result> {

    public static class Result {

        /**
         * Neither string is parsed or validated here; each stays null when its key is absent, and
         * the setters overwrite it as given.
         */
        @SerializedName("redirectUrl")
        String redirectUrl;

        @SerializedName("termUrl")
        String termUrl;

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getTermUrl() {
            return termUrl;
        }

        public void setTermUrl(String termUrl) {
            this.termUrl = termUrl;
        }
    }
}
