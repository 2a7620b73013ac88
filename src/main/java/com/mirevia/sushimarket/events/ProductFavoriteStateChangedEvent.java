/*
 * Carries the id of a product whose favorite state changed, in the public productId field.
 */
package com.mirevia.sushimarket.events;

public class ProductFavoriteStateChangedEvent {

    public String productId;

    public ProductFavoriteStateChangedEvent(String productId) {
        this.productId = productId;
    }
}
