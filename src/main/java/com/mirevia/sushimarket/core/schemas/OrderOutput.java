/*
 * Order record as received from the server, mapped by Gson field by field through the
 * SerializedName keys. Coded values such as type, status, payment type, confirm type, currency and
 * acquiring are kept as raw strings and turned into enum constants only in their getters. The
 * matching setters store the constant's identifier, so a JSON round trip keeps the server's
 * strings. Numbers use boxed types so missing keys stay null, and isEquals compares two orders by
 * id and status.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.enumerations.OrderStatus;
import com.mirevia.sushimarket.core.enumerations.OrderType;

import java.io.Serializable;

/**
 * Serializable, so Java serialization of an order also needs OrderPaymentInfo, OrderItemOutput,
 * GiftOutput and FeedbackOutput to be Serializable.
 */
public class OrderOutput implements Serializable {
    /**
     * Server id; isEquals matches it ignoring case.
     */
    @SerializedName("_id")
    String _id;
    @SerializedName("supplierId")
    String supplierId;
    @SerializedName("number")
    String number;
    @SerializedName("clientId")
    String clientId;
    @SerializedName("supplierClientId")
    String supplierClientId;
    @SerializedName("clientFullName")
    String clientFullName;
    @SerializedName("clientPhone")
    String clientPhone;
    /**
     * Raw code for OrderType; conversion happens in getType.
     */
    @SerializedName("type")
    String type;
    /**
     * Raw code, read only through OrderStatus.from in getStatus, which isEquals also relies on.
     */
    @SerializedName("status")
    String status;
    @SerializedName("paymentType")
    String paymentType;
    @SerializedName("paymentInfo")
    OrderPaymentInfo paymentInfo;
    @SerializedName("applePayMerchantId")
    String applePayMerchantId;
    @SerializedName("cloudPaymentsPublicId")
    String cloudPaymentsPublicId;
    @SerializedName("confirmType")
    String confirmType;
    @SerializedName("cityId")
    String cityId;
    @SerializedName("supplierCityId")
    String supplierCityId;
    @SerializedName("storeId")
    String storeId;
    @SerializedName("supplierStoreId")
    String supplierStoreId;
    /**
     * The delivery address is split into street, building, block, flat, entrance and floor
     * strings, each nullable and not validated here.
     */
    @SerializedName("deliveryAddressStreet")
    String deliveryAddressStreet;
    @SerializedName("deliveryAddressBuilding")
    String deliveryAddressBuilding;
    @SerializedName("deliveryAddressBlock")
    String deliveryAddressBlock;
    @SerializedName("deliveryAddressFlat")
    String deliveryAddressFlat;
    @SerializedName("deliveryAddressEntrance")
    String deliveryAddressEntrance;
    @SerializedName("deliveryAddressFloor")
    String deliveryAddressFloor;
    /**
     * Delivery and pickup times stay strings exactly as sent; no parsing happens in this class.
     */
    @SerializedName("deliveryTime")
    String deliveryTime;
    @SerializedName("pickupTime")
    String pickupTime;
    /**
     * Boxed coordinates, null when the server omits them.
     */
    @SerializedName("latitude")
    Double latitude;
    @SerializedName("longitude")
    Double longitude;
    /**
     * Order lines; packagingItems below reuses the same element type for packaging lines.
     */
    @SerializedName("items")
    OrderItemOutput[] items;
    @SerializedName("gifts")
    GiftOutput[] gifts;
    /**
     * Money values as Double; sumRub, deliveryPriceRub and packagingPriceRub are separate fields
     * and nothing here adds them together.
     */
    @SerializedName("sumRub")
    Double sumRub;
    @SerializedName("points")
    Double points;
    @SerializedName("deliveryPriceRub")
    Double deliveryPriceRub;
    @SerializedName("packagingPriceRub")
    Double packagingPriceRub;
    @SerializedName("packagingItems")
    OrderItemOutput[] packagingItems;
    @SerializedName("currency")
    String currency;
    @SerializedName("cashChange")
    Integer cashChange;
    /**
     * Created and modified timestamps are kept as unparsed strings.
     */
    @SerializedName("created")
    String created;
    @SerializedName("modified")
    String modified;
    /**
     * Acquiring code; unlike the other coded fields, its setter takes a raw String and
     * getAcquiringStr exposes it unchanged.
     */
    @SerializedName("acquiring")
    String acquiring;
    @SerializedName("feedback")
    FeedbackOutput feedback;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getSupplierClientId() {
        return supplierClientId;
    }

    public void setSupplierClientId(String supplierClientId) {
        this.supplierClientId = supplierClientId;
    }

    public String getClientFullName() {
        return clientFullName;
    }

    public void setClientFullName(String clientFullName) {
        this.clientFullName = clientFullName;
    }

    public String getClientPhone() {
        return clientPhone;
    }

    public void setClientPhone(String clientPhone) {
        this.clientPhone = clientPhone;
    }

    /**
     * Only getter here that checks for null itself before converting, through the Kotlin companion
     * of OrderType; a missing type returns null without calling from.
     */
    public OrderType getType() {
        return type == null ? null : (OrderType.Companion).from(type);
    }

    /**
     * Stores the given constant's identifier; a null argument throws NullPointerException, as in
     * every enum-typed setter of this class.
     */
    public void setType(OrderType type) {
        this.type = type.getIdentifier();
    }

    /**
     * Passes the raw string, possibly null, straight to OrderStatus.from, so the null case depends
     * on that method.
     */
    public OrderStatus getStatus() {
        return OrderStatus.from(status);
    }

    public void setStatus(OrderStatus status) {
        this.status = status.getIdentifier();
    }

    public OrderPaymentType getPaymentType() {
        return OrderPaymentType.fromIdentifier(paymentType);
    }

    public void setPaymentType(OrderPaymentType paymentType) {
        this.paymentType = paymentType.getIdentifier();
    }

    public OrderPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(OrderPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getApplePayMerchantId() {
        return applePayMerchantId;
    }

    public void setApplePayMerchantId(String applePayMerchantId) {
        this.applePayMerchantId = applePayMerchantId;
    }

    public String getCloudPaymentsPublicId() {
        return cloudPaymentsPublicId;
    }

    public void setCloudPaymentsPublicId(String cloudPaymentsPublicId) {
        this.cloudPaymentsPublicId = cloudPaymentsPublicId;
    }

    public OrderConfirmType getConfirmType() {
        return OrderConfirmType.fromIdentifier(confirmType);
    }

    public void setConfirmType(OrderConfirmType confirmType) {
        this.confirmType = confirmType.getIdentifier();
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSupplierCityId() {
        return supplierCityId;
    }

    public void setSupplierCityId(String supplierCityId) {
        this.supplierCityId = supplierCityId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSupplierStoreId() {
        return supplierStoreId;
    }

    public void setSupplierStoreId(String supplierStoreId) {
        this.supplierStoreId = supplierStoreId;
    }

    public String getDeliveryAddressStreet() {
        return deliveryAddressStreet;
    }

    public void setDeliveryAddressStreet(String deliveryAddressStreet) {
        this.deliveryAddressStreet = deliveryAddressStreet;
    }

    public String getDeliveryAddressBuilding() {
        return deliveryAddressBuilding;
    }

    public void setDeliveryAddressBuilding(String deliveryAddressBuilding) {
        this.deliveryAddressBuilding = deliveryAddressBuilding;
    }

    public String getDeliveryAddressBlock() {
        return deliveryAddressBlock;
    }

    public void setDeliveryAddressBlock(String deliveryAddressBlock) {
        this.deliveryAddressBlock = deliveryAddressBlock;
    }

    public String getDeliveryAddressFlat() {
        return deliveryAddressFlat;
    }

    public void setDeliveryAddressFlat(String deliveryAddressFlat) {
        this.deliveryAddressFlat = deliveryAddressFlat;
    }

    public String getDeliveryAddressEntrance() {
        return deliveryAddressEntrance;
    }

    public void setDeliveryAddressEntrance(String deliveryAddressEntrance) {
        this.deliveryAddressEntrance = deliveryAddressEntrance;
    }

    public String getDeliveryAddressFloor() {
        return deliveryAddressFloor;
    }

    public void setDeliveryAddressFloor(String deliveryAddressFloor) {
        this.deliveryAddressFloor = deliveryAddressFloor;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public OrderItemOutput[] getItems() {
        return items;
    }

    public void setItems(OrderItemOutput[] items) {
        this.items = items;
    }

    public GiftOutput[] getGifts() {
        return gifts;
    }

    public void setGifts(GiftOutput[] gifts) {
        this.gifts = gifts;
    }

    public Double getSumRub() {
        return sumRub;
    }

    public void setSumRub(Double sumRub) {
        this.sumRub = sumRub;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public Double getDeliveryPriceRub() {
        return deliveryPriceRub;
    }

    public void setDeliveryPriceRub(Double deliveryPriceRub) {
        this.deliveryPriceRub = deliveryPriceRub;
    }

    public Double getPackagingPriceRub() {
        return packagingPriceRub;
    }

    public void setPackagingPriceRub(Double packagingPriceRub) {
        this.packagingPriceRub = packagingPriceRub;
    }

    public OrderItemOutput[] getPackagingItems() {
        return packagingItems;
    }

    public void setPackagingItems(OrderItemOutput[] packagingItems) {
        this.packagingItems = packagingItems;
    }

    /**
     * Converted on every call with nothing cached, so a new value set through setCurrency is seen
     * at once.
     */
    public CurrencyType getCurrency() {
        return CurrencyType.from(currency);
    }

    public void setCurrency(CurrencyType currency) {
        this.currency = currency.getIdentifier();
    }

    public Integer getCashChange() {
        return cashChange;
    }

    public void setCashChange(Integer cashChange) {
        this.cashChange = cashChange;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public AcquiringType getAcquiring() {
        return AcquiringType.from(acquiring);
    }

    /**
     * The only accessor among the coded fields that returns the stored string without conversion.
     */
    public String getAcquiringStr() {
        return acquiring;
    }
    /**
     * Accepts any string; only getAcquiring turns it into an AcquiringType.
     */
    public void setAcquiring(String acquiring) {
        this.acquiring = acquiring;
    }

    public FeedbackOutput getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackOutput feedback) {
        this.feedback = feedback;
    }

    /**
     * Orders count as equal when their ids match ignoring case and their converted statuses are
     * the same constant. For example, ids "A1" and "a1" with the same status give true, and a
     * different status gives false.
     */
    public boolean isEquals(OrderOutput orderOutput) {
        try {
            // If this order's id is null, calling equalsIgnoreCase throws NullPointerException,
            // which is caught below; a null id on the other order just makes equalsIgnoreCase
            // return false.
            if (orderOutput != null && get_id().equalsIgnoreCase(orderOutput.get_id())) {
                // Statuses are enum constants, so identity comparison is enough; any exception
                // from converting either status is also caught and yields false.
                return getStatus() == orderOutput.getStatus();
            } else {
                return false;
            }
        } catch (Exception e) {
            // a missing id counts as not equal
        }
        return false;
    }
}
