/*
 * Gson-mapped bonus settings: an activate flag plus a string list read from only_city. The flag is
 * a boxed Boolean, so a missing key leaves null, which is distinct from false.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusSettings {

    @SerializedName("activate")
    Boolean activate;

    @SerializedName("only_city")
    List<String> onlyCity;

    public Boolean getActivate() {
        return activate;
    }

    public void setActivate(Boolean activate) {
        this.activate = activate;
    }

    public List<String> getOnlyCity() {
        return onlyCity;
    }

    public void setOnlyCity(List<String> onlyCity) {
        this.onlyCity = onlyCity;
    }
}
