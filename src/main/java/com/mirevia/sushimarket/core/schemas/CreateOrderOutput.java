/*
 * Holds an order as the server returns it after creation. Gson maps each JSON key named in
 * @SerializedName straight into its field, so deserialization bypasses the setters. Most values
 * come back exactly as stored. The order type, status, payment type and confirm type are kept as
 * raw identifier strings, turned into their enum types only when the getters run; the matching
 * setters take the enum and store its identifier. The acquiring field is coded too, but its setter
 * takes the raw string and it has two getters, one for the enum and one for the string. Order
 * lines, gifts, packaging lines, payment info and feedback are nested schema objects held by
 * reference.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.enumerations.OrderStatus;
import com.mirevia.sushimarket.core.enumerations.OrderType;

import java.io.Serializable;

public class CreateOrderOutput implements Serializable {

    /**
     * Record key read from the JSON key "_id"; the accessors keep the underscored name get_id and
     * set_id, so bean-style tooling sees the property as "_id".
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
     * Stored as the raw identifier string, so any text the server sends parses here; mapping to
     * OrderType happens only inside getType, on every call.
     */
    @SerializedName("type")
    String type;

    /**
     * Raw status identifier, like type above; getStatus converts it and setStatus writes an enum's
     * identifier back.
     */
    @SerializedName("status")
    String status;

    @SerializedName("paymentType")
    String paymentType;

    /**
     * Nested object copied from the JSON sub-object as is, with no conversion; null when the key
     * is absent.
     */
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

    @SerializedName("deliveryTime")
    String deliveryTime;

    @SerializedName("pickupTime")
    String pickupTime;

    /**
     * Boxed Double, so a missing key leaves null rather than 0.0; unboxing into a primitive double
     * without a null check throws NullPointerException. The same holds for longitude and the price
     * fields.
     */
    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    /**
     * Left null when the key is absent, and an empty JSON array gives a zero-length array; callers
     * iterating must tell the two apart.
     */
    @SerializedName("items")
    OrderItemOutput[] items;

    @SerializedName("gifts")
    GiftOutput[] gifts;

    /**
     * Money amounts are floating-point Doubles here, so sums built from them can carry binary
     * rounding error, for example 0.1 + 0.2 giving 0.30000000000000004.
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

    /**
     * Boxed Integer, null when the server omits it, unlike the Double amounts above which may also
     * be null but are not integral.
     */
    @SerializedName("cashChange")
    Integer cashChange;

    /**
     * Timestamps are kept as plain strings; no parsing or time zone handling happens in this
     * class.
     */
    @SerializedName("created")
    String created;

    @SerializedName("modified")
    String modified;

    /**
     * Raw acquiring identifier, exposed both as an AcquiringType through getAcquiring and
     * unchanged through getAcquiringStr.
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
     * Converts through OrderType.from on each call, so the result always reflects the current
     * string; what a null or unrecognised identifier yields is decided by OrderType.from.
     */
    public OrderType getType() {
        return OrderType.from(type);
    }

    /**
     * Calls getIdentifier on the argument, so passing null throws NullPointerException; getType
     * returns the same constant only as long as OrderType.from maps that identifier back to it.
     */
    public void setType(OrderType orderType) {
        this.type =  orderType.getIdentifier();
    }

    /**
     * Same deferred conversion as getType, through OrderStatus.from.
     */
    public OrderStatus getStatus() {
        return OrderStatus.from(status);
    }

    /**
     * Dereferences the argument, so null throws NullPointerException instead of clearing the
     * status.
     */
    public void setStatus(OrderStatus status) {
        this.status = status.getIdentifier();
    }

    /**
     * Unlike type and status, this field and confirmType convert through a method named
     * fromIdentifier.
     */
    public OrderPaymentType getPaymentType() {
        return OrderPaymentType.fromIdentifier(paymentType);
    }

    /**
     * Null throws NullPointerException because getIdentifier is called on the argument.
     */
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

    /**
     * Converts through OrderConfirmType.fromIdentifier on every call; the stored string is never
     * changed by reading.
     */
    public OrderConfirmType getConfirmType() {
        return OrderConfirmType.fromIdentifier(confirmType);
    }

    /**
     * Stores confirmType.getIdentifier(), so a null argument throws NullPointerException.
     */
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

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this order's items;
     * packagingItems and gifts behave the same.
     */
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

    public void setCurrency(String currency) {
        this.currency = currency;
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

    /**
     * Converts through AcquiringType.from each time; use getAcquiringStr when the exact server
     * text is needed, for example to log a value the enum does not know.
     */
    public AcquiringType getAcquiring() { return AcquiringType.from(acquiring); }

    public String getAcquiringStr() {
        return acquiring;
    }

    /**
     * Takes the raw string, not an AcquiringType, so any text can be stored and getAcquiring
     * interprets it later.
     */
    public void setAcquiring(String acquiring) {
        this.acquiring = acquiring;
    }

    /**
     * Nested feedback object; null when the key is absent.
     */
    public FeedbackOutput getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackOutput feedback) {
        this.feedback = feedback;
    }
}
