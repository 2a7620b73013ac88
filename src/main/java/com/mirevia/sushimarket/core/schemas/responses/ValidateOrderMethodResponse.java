/*
 * Typed result of order validation. Result, the payload type of ServerResponse, holds four lists
 * that Gson fills from the matching JSON keys.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.GiftOutput;
import com.mirevia.sushimarket.core.schemas.OrderItemOutput;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.data.api.ServerResponse;

import java.util.List;

public class ValidateOrderMethodResponse extends ServerResponse<ValidateOrderMethodResponse.Result> {

    public static class Result {
        /**
         * Each list is null, not empty, when its key is missing, so iterate only after a null
         * check.
         */
        @SerializedName("products")
        List<ProductOutput> products;

        /**
         * Shares the ProductOutput element type with products but comes from its own key,
         * "additionalProducts".
         */
        @SerializedName("additionalProducts")
        List<ProductOutput> additionalProducts;

        /**
         * Gifts use GiftOutput elements, a different type from the product lists.
         */
        @SerializedName("gifts")
        List<GiftOutput> gifts;

        /**
         * Packaging entries are OrderItemOutput, not ProductOutput, so code that handles products
         * cannot take them unchanged.
         */
        @SerializedName("packagingItems")
        List<OrderItemOutput> packagingItems;

        public List<ProductOutput> getProducts() {
            return products;
        }

        public void setProducts(List<ProductOutput> products) {
            this.products = products;
        }

        public List<ProductOutput> getAdditionalProducts() {
            return additionalProducts;
        }

        public void setAdditionalProducts(List<ProductOutput> additionalProducts) {
            this.additionalProducts = additionalProducts;
        }

        public List<GiftOutput> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftOutput> gifts) {
            this.gifts = gifts;
        }

        public List<OrderItemOutput> getPackagingItems() {
            return packagingItems;
        }

        public void setPackagingItems(List<OrderItemOutput> packagingItems) {
            this.packagingItems = packagingItems;
        }
    }
}
