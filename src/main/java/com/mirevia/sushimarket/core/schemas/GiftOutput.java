/*
 * Carries one gift as Gson reads it from JSON: identity, name, description and image, a price, a
 * minimum order sum, whether it is added automatically, and a rank. All values pass through
 * unchanged.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftOutput implements Serializable {

    @SerializedName("_id")
    String id;

    @SerializedName("name")
    String name;

    /**
     * Boxed Double, null when absent; minOrderSum is the same.
     */
    @SerializedName("priceRub")
    Double priceRub;

    @SerializedName("description")
    String description;

    @SerializedName("minOrderSum")
    Double minOrderSum;

    /**
     * Boxed Boolean, so it may be null; unboxing it straight into a boolean condition throws
     * NullPointerException.
     */
    @SerializedName("addAutomatically")
    Boolean addAutomatically;

    @SerializedName("imageUrl")
    String imageUrl;

    /**
     * Primitive int with a getter but no setter, so it is set only by deserialization and reads 0
     * when the key is missing.
     */
    @SerializedName("rank")
    int rank;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPriceRub() {
        return priceRub;
    }

    public void setPriceRub(Double priceRub) {
        this.priceRub = priceRub;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getMinOrderSum() {
        return minOrderSum;
    }

    public void setMinOrderSum(Double minOrderSum) {
        this.minOrderSum = minOrderSum;
    }

    public Boolean getAddAutomatically() {
        return addAutomatically;
    }

    public void setAddAutomatically(Boolean addAutomatically) {
        this.addAutomatically = addAutomatically;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getRank() {
        return rank;
    }
}
