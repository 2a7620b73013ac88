package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A pickup store in the older shape ("_id" is the server's id, "supplierId" the external one).
 * migrateToStore turns it into the Store the app keeps.
 */
public class StoreOutput implements Serializable {

    @SerializedName("_id")
    String _id;
    @SerializedName("supplierId")
    String supplierId;
    @SerializedName("name")
    String name;
    @SerializedName("cityId")
    String cityId;
    @SerializedName("cityName")
    String cityName;
    @SerializedName("latitude")
    double latitude;
    @SerializedName("longitude")
    double longitude;
    @SerializedName("address")
    String address;
    @SerializedName("place")
    String place;
    @SerializedName("workingTimes")
    List<WorkingTimeOutput> workingTimes;
    @SerializedName("isWorkingNow")
    boolean isWorkingNow;
    @SerializedName("workingTimeDesc")
    String workingTimeDesc;
    @SerializedName("isOnStop")
    Boolean isOnStop;
    @SerializedName("onStopReason")
    String onStopReason;
    @SerializedName("entrance")
    String entrance;

    public String get_id() {
        return _id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAddress() {
        return address;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPlace() {
        return place;
    }

    public boolean getWorkingNow() {
        return isWorkingNow;
    }

    public String getWorkingTimeDesc() {
        return workingTimeDesc;
    }

    /**
     * How to find the way in; null when the server does not say.
     */
    public String getEntrance() {
        return entrance;
    }

    public Store migrateToStore() {
        return new Store(
                supplierId,
                _id,
                name,
                cityId,
                cityName,
                latitude,
                longitude,
                address,
                place,
                workingTimes,
                isWorkingNow,
                workingTimeDesc
        );
    }

    @SerializedName("paymentTypes")
    List<String> paymentTypes;

    /**
     * The payment types the store takes, as identifiers ("cash", "card", …); null when the reply has none.
     */
    public List<String> getPaymentTypes() {
        return paymentTypes;
    }
}
