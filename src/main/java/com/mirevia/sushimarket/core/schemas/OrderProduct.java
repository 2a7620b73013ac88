/*
 * Extends CreateOrderItem with display data for a product in an order: name, composition, image,
 * price, a delivery flag and a stop flag. The two-argument constructor builds one from a
 * ProductOutput, setting product id, count and pack size through the inherited setters. It then
 * copies the display fields. The no-argument constructor leaves every field unset.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

public class OrderProduct extends CreateOrderItem {

    @SerializedName("name")
    String name;

    @SerializedName("compose")
    String compose;


    @SerializedName("image")
    String image;

    @SerializedName("price")
    Double price;

    @SerializedName("isDelivery")
    boolean isDelivery;

    @SerializedName("isOnStop")
    boolean isOnStop;


    public OrderProduct() {
    }

    public OrderProduct(ProductOutput product, boolean isDelivery) {
        setProductId(product.getId());
        // Count and pack size both start at the product's first pack size, so pack sizes [8, 16]
        // give count 8 and pack size 8.
        int count = getSize(product);
        setCount(count);
        setPackSize(count);

        this.name = product.getName();
        this.compose = product.getCompose();
        // Only the first image URL is kept; with a null or empty list, image stays null.
        if (product.getImageUrls() != null && product.getImageUrls().size() > 0) {
            this.image = product.getImageUrls().get(0);
        }

        this.price = product.getPriceRub();

        this.isDelivery = isDelivery;
        this.isOnStop = product.getIsOnStop();
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompose() {
        return compose;
    }

    public void setCompose(String compose) {
        this.compose = compose;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public boolean isOnStop() {
        return isOnStop;
    }

    public void setOnStop(boolean onStop) {
        isOnStop = onStop;
    }

    /**
     * Falls back to 1 when the product or its pack-size list is null or empty.
     */
    static int getSize(ProductOutput product) {
        if (product != null && product.getPackSizes() != null && product.getPackSizes().size() > 0) {
            return product.getPackSizes().get(0);
        }
        return 1;
    }

}
