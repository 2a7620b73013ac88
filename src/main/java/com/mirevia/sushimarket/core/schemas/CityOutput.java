/*
 * Read-only Gson model of a city the app serves: it has getters only, and Gson fills the fields by
 * reflection. The boxed fields isOnStop and storesCount stay null when the reply omits them. The
 * primitive ones default to false or 0.0, so only the boxed ones can tell "not sent" from a real
 * value.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;

import java.io.Serializable;
import java.util.List;

/**
 * A city served by the shop. "_id" is the server's own id, "supplierId" the id other calls take.
 */
public class CityOutput implements Serializable {

    @SerializedName("_id")
    String _id;
    @SerializedName("supplierId")
    String supplierId;
    @SerializedName("name")
    String name;
    @SerializedName("phone")
    String phone;
    /**
     * Reads false when the key is missing, as do the other primitive flags.
     */
    @SerializedName("hasDelivery")
    boolean hasDelivery;
    @SerializedName("showRegistrationGift")
    boolean showRegistrationGift;
    @SerializedName("showFriendInvite")
    boolean showFriendInvite;
    /**
     * Lists are null, not empty, when their key is missing from the reply.
     */
    @SerializedName("socialNetworkLinks")
    List<SocialNetworkLink> socialNetworkLinks;
    /**
     * The JSON key workingTimes fills the field workingTimesNew, and the getter keeps the field's
     * name.
     */
    @SerializedName("workingTimes")
    List<WorkingTimeOutput> workingTimesNew;
    /**
     * Primitive coordinates read 0.0 when the key is missing.
     */
    @SerializedName("latitude")
    double latitude;
    @SerializedName("longitude")
    double longitude;
    /**
     * Gson's enum handling gives null for a currency value that matches no constant.
     */
    @SerializedName("currency")
    CurrencyType currency;
    @SerializedName("isOnStop")
    Boolean isOnStop;
    @SerializedName("onStopReason")
    String onStopReason;
    @SerializedName("storesCount")
    Integer storesCount;
    @SerializedName("codeString")
    String codeString;

    public String get_id() {
        return _id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean getHasDelivery() {

        return hasDelivery;
    }

    public boolean getShowRegistrationGift() {
        return showRegistrationGift;
    }

    public boolean getShowFriendInvite() {
        return showFriendInvite;
    }

    public List<SocialNetworkLink> getSocialNetworkLinks() {
        return socialNetworkLinks;
    }

    public List<WorkingTimeOutput> getWorkingTimesNew() {
        return workingTimesNew;
    }

    public CurrencyType getCurrency() {
        return currency;
    }

    /**
     * Null when the server does not say.
     */
    public Boolean getIsOnStop() {
        return isOnStop;
    }

    public String getOnStopReason() {
        return onStopReason;
    }

    public Integer getStoresCount() {
        return storesCount;
    }

    /**
     * The country code of the city, e.g. "TR".
     */
    public String getCodeString() {
        return codeString;
    }

    @SerializedName("paymentTypes")
    List<String> paymentTypes;

    /**
     * The payment types the city takes for delivery, as identifiers ("cash", "card", …); null when the reply has none.
     */
    public List<String> getPaymentTypes() {
        return paymentTypes;
    }
}
