/*
 * Gson fills four fields from the result object: the code string, a gift array and two store link
 * strings, and each getter returns its field unchanged.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

/**
 * The client's own promo code, the gifts it brings and the store links to share with it.
 */
public class GetMyPromoCodeMethodResponse extends ServerResponse<GetMyPromoCodeMethodResponse.Result> {

    public static class Result {

        @SerializedName("promoCode")
        String promoCode;

        /**
         * Null, not empty, when the reply has no gifts key; an empty JSON list gives a zero-length
         * array.
         */
        @SerializedName("gifts")
        GiftOutput[] gifts;

        @SerializedName("appStoreUrl")
        String appStoreUrl;

        @SerializedName("googlePlayUrl")
        String googlePlayUrl;

        public String getPromoCode() {
            return promoCode;
        }

        public GiftOutput[] getGifts() {
            return gifts;
        }

        public String getAppStoreUrl() {
            return appStoreUrl;
        }

        public String getGooglePlayUrl() {
            return googlePlayUrl;
        }
    }
}
