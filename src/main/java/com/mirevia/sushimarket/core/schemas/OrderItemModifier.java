package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A modifier chosen on an order line. Order history sends the amount as "quantity", the older
 * order results as "count".
 */
public class OrderItemModifier implements Serializable {

    @SerializedName("id")
    Integer id;
    @SerializedName("name")
    String name;
    @SerializedName("count")
    int count;
    @SerializedName("quantity")
    int quantity;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getQuantity() {
        return quantity;
    }
}
