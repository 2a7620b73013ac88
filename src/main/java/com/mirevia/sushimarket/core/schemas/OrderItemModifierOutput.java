package com.mirevia.sushimarket.core.schemas;

/**
 * A modifier inside a modifier group of an order line; same fields as OrderItemModifier.
 */
public class OrderItemModifierOutput extends OrderItemModifier {
}
