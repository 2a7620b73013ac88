package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.RedirectParams;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class Submit3dsPaymentMethodResponse extends ServerResponse<Submit3dsPaymentMethodResponse.Result> {

    /**
     * An empty redirectUrl means the payment is done; otherwise the bank asks for one more check with redirectParams.
     */
    public static class Result {
        @SerializedName("redirectUrl")
        String redirectUrl;

        @SerializedName("redirectParams")
        RedirectParams redirectParams;

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public RedirectParams getRedirectParams() {
            return redirectParams;
        }
    }
}
