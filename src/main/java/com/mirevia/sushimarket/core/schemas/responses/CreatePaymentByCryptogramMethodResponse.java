package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.RedirectParams;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CreatePaymentByCryptogramMethodResponse extends ServerResponse<CreatePaymentByCryptogramMethodResponse.Result> {

    /**
     * An empty redirectUrl means the payment is done; otherwise the bank asks for a 3-D Secure check with redirectParams.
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
