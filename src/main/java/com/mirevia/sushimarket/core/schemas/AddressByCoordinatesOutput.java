/*
 * Gson-mapped envelope for an address lookup by coordinates, which splits the response into a data
 * part and a meta part. Either part stays null when its key is absent.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressByCoordinatesOutput implements Serializable {

    @SerializedName("data")
    AddressDataOutput data;

    @SerializedName("meta")
    AddressMetaOutput meta;

    public AddressDataOutput getData() {
        return data;
    }

    public void setData(AddressDataOutput data) {
        this.data = data;
    }

    public AddressMetaOutput getMeta() {
        return meta;
    }

    public void setMeta(AddressMetaOutput meta) {
        this.meta = meta;
    }
}
