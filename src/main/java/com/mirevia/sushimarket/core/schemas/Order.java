/*
 * Holds one order deserialized by Gson and turns its raw JSON values into typed views. Order type
 * and status arrive as strings, with the status nested inside a small object, and are converted to
 * enums on every call through OrderType.from and OrderStatus.from. isDelivery, isActive and
 * getFormattedAddress build on those conversions. Private nested classes hold the shop, delivery,
 * payment, status and currency parts. The Order getters reach into those parts directly, so each
 * part must be present before its getter is used.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType;
import com.mirevia.sushimarket.core.enumerations.OrderStatus;
import com.mirevia.sushimarket.core.enumerations.OrderType;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    @SerializedName("id")
    String id;
    @SerializedName("orderType")
    String orderType;
    @SerializedName("orderDate")
    String orderDate;
    @SerializedName("items")
    List<OrderItem> items;
    @SerializedName("packages")
    List<OrderItem> packages;
    @SerializedName("gifts")
    List<OrderItem> gifts;
    @SerializedName("pricing")
    Pricing pricing;
    @SerializedName("status")
    Status status;
    @SerializedName("needsFeedback")
    Boolean needsFeedback;
    @SerializedName("tipsLink")
    String tipsLink;
    @SerializedName("pickupAutoCancellationTimeInMinutes")
    Integer pickupAutoCancellationTimeInMinutes;
    @SerializedName("shop")
    Shop shop;
    @SerializedName("delivery")
    Delivery delivery;
    @SerializedName("payment")
    Payment payment;
    @SerializedName("currency")
    Currency currency;

    public String getId() {
        return id;
    }

    /**
     * Parses the raw orderType string on each call instead of caching an enum, so the field keeps
     * exactly what was received.
     */
    public OrderType getOrderType() {
        return OrderType.from(orderType);
    }

    public boolean isDelivery() {
        return getOrderType().isDelivery();
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getStoreId() {
        return shop.getId();
    }

    /**
     * Picks the address by order type: a delivery order returns the delivery address and any other
     * type returns the shop's address. A pickup order therefore needs shop, and a delivery order
     * needs delivery.
     */
    public String getFormattedAddress() {
        if (getOrderType().isDelivery()) {
            return delivery.getFullAddress();
        }
        return shop.getFullAddress();
    }

    public List<OrderItem> getItems() {
        return items;
    }

    public List<OrderItem> getGifts() {
        return gifts;
    }

    public List<OrderItem> getPackages() {
        return packages;
    }

    public Pricing getPricing() {
        return pricing;
    }

    /**
     * Parses the pricing total string on each call. Double.valueOf throws NumberFormatException on
     * non-numeric text and NullPointerException when the total is null.
     */
    public Double getTotalPrice() {
        return pricing.getTotal();
    }

    /**
     * Reads the primitive flag, so a missing waitingForPayment key yields false, but a missing
     * payment object throws.
     */
    public Boolean isWaitingForPayment() {
        return payment.waitingForPayment;
    }

    public OrderPaymentType getPaymentType() {
        return payment.getPaymentType();
    }

    public String getCurrencySign() {
        return currency.getSign();
    }

    /**
     * Status comes nested as an object with a slug, and that slug is mapped to OrderStatus on each
     * call.
     */
    public OrderStatus getStatus() {
        return OrderStatus.from(status.getSlug());
    }

    public boolean isActive() {
        return getStatus().isActive();
    }

    public Boolean getNeedsFeedback() {
        return needsFeedback;
    }

    public String getTipsLink() {
        return tipsLink;
    }

    public Integer getPickupAutoCancellationTimeInMinutes() {
        return pickupAutoCancellationTimeInMinutes;
    }

    /**
     * True only for a non-null, non-empty link. Unlike most getters here, it tolerates a missing
     * value.
     */
    public Boolean isTipsAvailable() {
        return this.tipsLink != null && !this.tipsLink.isEmpty();
    }

    public ReviewSettings getReviewSettings() {
        return shop.reviewSettings;
    }

    /**
     * Matches on case-insensitive id and on parsed status, so ids "A1" and "a1" with statuses
     * mapping to the same enum are equal. A null argument gives false before any access. Any
     * exception along the way, such as a null id here or a missing status object, is caught and
     * also reported as false.
     */
    public boolean isEquals(Order order) {
        boolean result;
        try {
            boolean sameId     = order != null && id.equalsIgnoreCase(order.id);
            boolean sameStatus = sameId && getStatus() == order.getStatus();
            result = sameId && sameStatus;
        }
        catch (Exception e) {
            result = false;
        }
        return result;
    }

    //
    // Private Data Types
    // ...................................................................................................................

    private static class Shop implements Serializable {
        /**
         * Shop part of the order: its id backs getStoreId, its address backs non-delivery
         * addresses, and its review settings back getReviewSettings.
         */
        @SerializedName("id")
        String id;
        @SerializedName("fullAddress")
        String fullAddress;
        @SerializedName("reviewSettings")
        ReviewSettings reviewSettings;

        public String getId() {
            return id;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public ReviewSettings getReviewSettings() {
            return reviewSettings;
        }
    }

    /**
     * Only the delivery address is mapped, and getFormattedAddress uses it for delivery orders.
     */
    private static class Delivery implements Serializable {
        @SerializedName("fullAddress")
        String fullAddress;

        public String getFullAddress() {
            return fullAddress;
        }
    }

    /**
     * The raw method identifier is converted by OrderPaymentType.fromIdentifier only when
     * getPaymentType is called.
     */
    private static class Payment implements Serializable {
        @SerializedName("name")
        String name;
        @SerializedName("method")
        String method;
        @SerializedName("waitingForPayment")
        boolean waitingForPayment;

        public String getName() {
            return name;
        }

        public OrderPaymentType getPaymentType() {
            return OrderPaymentType.fromIdentifier(method);
        }
    }

    /**
     * Wraps the status slug that Order.getStatus maps to OrderStatus.
     */
    private static class Status implements Serializable {
        @SerializedName("slug")
        String slug;

        public String getSlug() {
            return slug;
        }
    }

    /**
     * Supplies the sign returned by getCurrencySign.
     */
    private static class Currency implements Serializable {
        @SerializedName("sign")
        String sign;

        public String getSign() {
            return sign;
        }
    }

    //
    // Review Settings
    // ...................................................................................................................

    public static class ReviewSettings implements Serializable {
        /**
         * Public so callers can read the two review link strings returned by getReviewSettings,
         * kept as received.
         */
        @SerializedName("url2Gis")
        String url2Gis;
        @SerializedName("urlYandexMap")
        String urlYandexMap;

        public String getUrl2Gis() {
            return url2Gis;
        }

        public String getUrlYandexMap() {
            return urlYandexMap;
        }
    }

}
