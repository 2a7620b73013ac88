/*
 * Result of ServerApi's v2/validateOrder call, where Gson fills five lists from the products,
 * additionalProducts, gifts, presents and packagingItems keys. Callers read them through getters,
 * and only gifts can be replaced afterwards.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.PresentOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class ValidateOrderResponse extends ServerResponse<ValidateOrderResponse.Result> {
    public static class Result {
        @SerializedName("products")
        List<ProductOutput> products;
        @SerializedName("additionalProducts")
        List<ProductOutput> additionalProducts;
        /**
         * The only list with a setter, so it is the one field callers can swap after parsing.
         */
        @SerializedName("gifts")
        List<GiftOutput> gifts;
        @SerializedName("presents")
        List<PresentOutput> presents;
        @SerializedName("packagingItems")
        List<PackagingOutput> packagingItems;

        /**
         * Each getter returns the parsed list itself, not a copy, so changes made by a caller show
         * up in this Result; any key the server left out gives null.
         */
        public List<ProductOutput> getProducts() {
            return products;
        }

        public List<ProductOutput> getAdditionalProducts() {
            return additionalProducts;
        }

        public List<GiftOutput> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftOutput> gifts) {
            this.gifts = gifts;
        }

        public List<PresentOutput> getPresents() {
            return presents;
        }

        public List<PackagingOutput> getPackagingItems() {
            return packagingItems;
        }
    }
}
