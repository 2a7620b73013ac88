package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of modifiers whose counts together must lie between min and max.
 */
public class GroupModifiers implements Serializable {

    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("min")
    int min;
    @SerializedName("max")
    int max;
    @SerializedName("modifiers")
    List<Modifier> modifiers;

    public GroupModifiers(int id, String name, int min, int max, List<Modifier> modifiers) {
        this.id = id;
        this.name = name;
        this.min = min;
        this.max = max;
        this.modifiers = modifiers;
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

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public int getTotalCount() {
        int total = 0;
        for (Modifier modifier : modifiers) {
            total += modifier.getCount();
        }
        return total;
    }

    /** At most one modifier of the group can be chosen (shown as radio buttons). */
    public boolean isSingleSelection() {
        return max == 1;
    }
}
