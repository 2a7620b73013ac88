/*
 * Keeps each price component as the string received from JSON and parses it to Double only when
 * its getter is called.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pricing implements Serializable {

    @SerializedName("subtotal")
    String subtotal;

    @SerializedName("packing")
    String packing;

    @SerializedName("deliveryCost")
    String deliveryCost;

    @SerializedName("bonusesUsed")
    String bonusesUsed;

    @SerializedName("orderDiscount")
    String orderDiscount;

    @SerializedName("total")
    String total;

    // ...................................................................................................................

    public Double getSubtotal() {
        // Every getter parses afresh. Text such as "12,50" throws NumberFormatException and an
        // absent key throws NullPointerException, so errors surface when a value is read rather
        // than during deserialization.
        return Double.valueOf(subtotal);
    }

    public Double getPacking() {
        return Double.valueOf(packing);
    }

    public Double getDeliveryCost() {
        return Double.valueOf(deliveryCost);
    }

    public Double getBonusesUsed() {
        return Double.valueOf(bonusesUsed);
    }

    public Double getOrderDiscount() {
        return Double.valueOf(orderDiscount);
    }

    public Double getTotal() {
        return Double.valueOf(total);
    }
}
