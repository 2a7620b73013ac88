package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class QrCodeForLoyaltyResponse extends ServerResponse<QrCodeForLoyaltyResponse.Result> {

    public static class Result {

        /**
         * The text the bonuses sheet draws as a QR code.
         */
        @SerializedName("data")
        String data;

        public String getData() {
            return data;
        }
    }
}
