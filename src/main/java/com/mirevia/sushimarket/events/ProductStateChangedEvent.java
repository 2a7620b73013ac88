/*
 * Carries the id of a product whose state changed, in the public productId field.
 */
package com.mirevia.sushimarket.events;

public class ProductStateChangedEvent {

    public String productId;

    public ProductStateChangedEvent(String productId) {
        this.productId = productId;
    }
}
