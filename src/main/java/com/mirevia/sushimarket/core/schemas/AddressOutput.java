/*
 * Gson model of a client's saved address, with a getter and a setter for each field. Screens edit
 * an address through the setters before toCreateClientAddressRequest copies every field into a
 * save request. getAddress builds the one-line display text. The fields are package-private, so
 * Gson fills them by reflection and code in the same package may read them directly.
 */
package com.mirevia.sushimarket.core.schemas;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.R;

import java.io.Serializable;

/**
 * A saved delivery address of the client. Coordinates travel as strings.
 */
public class AddressOutput implements Serializable {

    /**
     * Null or empty for an address not yet stored; toCreateClientAddressRequest then marks the
     * request as a new address.
     */
    @SerializedName("id")
    String id;
    @SerializedName("street")
    String street;
    @SerializedName("houseNumber")
    String houseNumber;
    @SerializedName("entrance")
    String entrance;
    @SerializedName("floor")
    String floor;
    @SerializedName("doorPhone")
    String doorPhone;
    @SerializedName("houseRoom")
    String houseRoom;
    @SerializedName("addressNotes")
    String addressNotes;
    /**
     * Latitude and longitude stay strings and are copied unchanged into the save request.
     */
    @SerializedName("gpsLatitude")
    String gpsLatitude;
    @SerializedName("gpsLongitude")
    String gpsLongitude;
    /**
     * May be null; the save request then carries a null cityId.
     */
    @SerializedName("city")
    AddressCityOutput city;

    /**
     * "Street, 12", followed by the flat when there is one.
     */
    public String getAddress(Context context) {
        // Concatenation does not skip nulls, so a null street or house number shows as the text
        // "null". Example: street "Main", house "5", room "12" gives "Main, 5, " followed by the
        // flat label and "12".
        String address = street + ", " + houseNumber;
        // An empty room is treated like a missing one, so no flat part is added.
        if (houseRoom != null && !houseRoom.isEmpty()) {
            address += ", " + context.getString(R.string.activity_address_flat) + " " + houseRoom;
        }
        return address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getDoorPhone() {
        return doorPhone;
    }

    public void setDoorPhone(String doorPhone) {
        this.doorPhone = doorPhone;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getAddressNotes() {
        return addressNotes;
    }

    public void setAddressNotes(String addressNotes) {
        this.addressNotes = addressNotes;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public AddressCityOutput getCity() {
        return city;
    }

    public void setCity(AddressCityOutput city) {
        this.city = city;
    }
}
