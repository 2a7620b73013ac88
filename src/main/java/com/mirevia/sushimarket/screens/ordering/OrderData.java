/*
 * Serializable holder for the data of an order: its date, the name and phone entered, how the
 * order is confirmed, and a nullable delivery price.
 */
package com.mirevia.sushimarket.screens.ordering;

import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;

import java.io.Serializable;
import java.util.Date;

public class OrderData implements Serializable {

    /**
     * Fixed so that serialized copies match this class. Changing the fields without updating this
     * value can make older serialized data fail or load wrongly.
     */
    private static final long serialVersionUID = 6131917771475093024L;

    public Date orderDate;
    public String name;
    public String phone;
    public OrderConfirmType orderConfirmType;
    /**
     * Boxed Integer, so it can be null when no delivery price is set.
     */
    public Integer deliveryPriceRub;

    public OrderData(Date orderDate, String name, String phone, OrderConfirmType orderConfirmType, Integer deliveryPriceRub) {
        this.orderDate = orderDate;
        this.name = name;
        this.phone = phone;
        this.orderConfirmType = orderConfirmType;
        this.deliveryPriceRub = deliveryPriceRub;
    }
}
