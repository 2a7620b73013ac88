/*
 * Describes one delivery zone of a city, as Gson reads it from JSON. A zone has a polygon outline
 * in coordinates, fill and stroke styling, and delivery terms: the amount, the free-delivery flag,
 * the minimum order sum and the delivery time. Fields are filled directly from the keys in
 * @SerializedName; the Java names id and strokeColor read the keys "_id" and "stroke". The
 * accessors pass values through unchanged, and toString prints every field.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliveryZoneByCity implements Serializable {

    @SerializedName("_id")
    String id;

    /**
     * Each inner list is one point given as Doubles; inner list length is not checked here. The
     * explicit null matches the default and stays when the key is missing.
     */
    @SerializedName("coordinates")
    List<List<Double>> coordinates = null;

    @SerializedName("fillColor")
    String fillColor;

    /**
     * Primitive float, so a missing key leaves 0.0f rather than null, which renders as fully
     * transparent if used as an alpha; strokeWidth and strokeOpacity behave the same.
     */
    @SerializedName("fillOpacity")
    float fillOpacity;

    /**
     * Reads the JSON key "stroke"; renaming the Java field keeps the mapping, while changing this
     * annotation breaks it.
     */
    @SerializedName("stroke")
    String strokeColor;

    @SerializedName("strokeWidth")
    float strokeWidth;

    @SerializedName("strokeOpacity")
    float strokeOpacity;

    /**
     * Amount kept as text; callers must parse it before doing arithmetic or comparing it, and it
     * is null when absent.
     */
    @SerializedName("deliveryAmount")
    String deliveryAmount;

    /**
     * Primitive boolean, false when the key is missing; the accessors isFreeDelivery and
     * setFreeDelivery follow bean naming for a property called freeDelivery.
     */
    @SerializedName("isFreeDelivery")
    boolean isFreeDelivery;

    /**
     * Minimum order sum as text, parsed by callers like deliveryAmount; null when omitted.
     */
    @SerializedName("minAmountOrderSum")
    String minAmountOrderSum;

    /**
     * Primitive int, 0 when the key is absent, so a zero here cannot be told apart from a missing
     * value.
     */
    @SerializedName("deliveryTimeInMinutes")
    int deliveryTimeInMinutes;

    @SerializedName("supplierId")
    String supplierId;

    @SerializedName("supplierCityId")
    String supplierCityId;

    @SerializedName("cityId")
    String cityId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<List<Double>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public float getFillOpacity() {
        return fillOpacity;
    }

    public void setFillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(float strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public boolean isFreeDelivery() {
        return isFreeDelivery;
    }

    public void setFreeDelivery(boolean freeDelivery) {
        isFreeDelivery = freeDelivery;
    }

    public String getMinAmountOrderSum() {
        return minAmountOrderSum;
    }

    public void setMinAmountOrderSum(String minAmountOrderSum) {
        this.minAmountOrderSum = minAmountOrderSum;
    }

    public int getDeliveryTimeInMinutes() {
        return deliveryTimeInMinutes;
    }

    public void setDeliveryTimeInMinutes(int deliveryTimeInMinutes) {
        this.deliveryTimeInMinutes = deliveryTimeInMinutes;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierCityId() {
        return supplierCityId;
    }

    public void setSupplierCityId(String supplierCityId) {
        this.supplierCityId = supplierCityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String toString() {
        // Printed under the label "DeliveryZone", not the class name, so log searches must use
        // that text; the whole coordinates list is included, making output long for detailed
        // polygons.
        return "DeliveryZone{" +
                "id='" + id + '\'' +
                ", coordinates=" + coordinates +
                ", fillColor='" + fillColor + '\'' +
                ", fillOpacity=" + fillOpacity +
                ", strokeColor='" + strokeColor + '\'' +
                ", strokeWidth=" + strokeWidth +
                ", strokeOpacity=" + strokeOpacity +
                ", deliveryAmount='" + deliveryAmount + '\'' +
                ", isFreeDelivery=" + isFreeDelivery +
                ", minAmountOrderSum='" + minAmountOrderSum + '\'' +
                ", deliveryTimeInMinutes=" + deliveryTimeInMinutes +
                ", supplierId='" + supplierId + '\'' +
                ", supplierCityId='" + supplierCityId + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
