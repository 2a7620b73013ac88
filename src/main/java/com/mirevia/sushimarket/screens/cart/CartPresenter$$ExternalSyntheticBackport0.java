/*
 * Declares an empty final class in the cart package that has no members and adds no behaviour.
 */
package com.mirevia.sushimarket.screens.cart;

public final class CartPresenter$$ExternalSyntheticBackport0 {
}
