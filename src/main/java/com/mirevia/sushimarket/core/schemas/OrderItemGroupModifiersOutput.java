/*
 * Gson data holder for one group of order-item modifiers: an integer group id and the list of
 * modifier outputs in it, both readable and replaceable without checks.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderItemGroupModifiersOutput implements Serializable {

    @SerializedName("id")
    Integer id;

    @SerializedName("modifiers")
        List<OrderItemModifierOutput> modifiers;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<OrderItemModifierOutput> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<OrderItemModifierOutput> modifiers) {
        this.modifiers = modifiers;
    }
}
