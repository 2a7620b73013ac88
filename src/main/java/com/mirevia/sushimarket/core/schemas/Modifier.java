/*
 * Holds one product modifier with its own min and max limits, its price and a count that setCount
 * can change after loading. GroupModifiers.getTotalCount adds up these counts across a group.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product option; count is the quantity the user picked.
 */
public class Modifier implements Serializable {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("min")
    int min;
    @SerializedName("max")
    int max;
    @SerializedName("price")
    double price;
    @SerializedName("count")
    int count;

    /**
     * Leaves count at 0. Gson does not run this constructor when it reads JSON, so a parsed
     * modifier takes its count from the reply, or 0 when the key is missing.
     */
    public Modifier(int id, String name, int min, int max, double price) {
        this.id = id;
        this.name = name;
        this.min = min;
        this.max = max;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
