package com.mirevia.sushimarket.managers.addresses;

import android.content.Context;
import android.text.TextUtils;

import com.mirevia.sushimarket.R;

import java.io.Serializable;
import java.util.Objects;

/**
 * A delivery address the client saved in the screens.* flow (kept on the device by ApplicationAddresses).
 * coordinates is {latitude, longitude}, or empty when none was chosen.
 */
public class Address implements Serializable {

    String street;
    String building;
    String block;
    String entrance;
    String floor;
    String flat;
    String comment;
    String firstName;
    String phone;
    String cityId;
    String city;
    Double[] coordinates = new Double[0];

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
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

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Double[] getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(Double[] coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * Street and building are both given.
     */
    public boolean isFullAddress() {
        return !TextUtils.isEmpty(street) && !TextUtils.isEmpty(building);
    }

    /**
     * Street and building, as the map shows the address under its pin.
     */
    public String getAddress(Context context) {
        return context.getString(R.string.address_street_building, nonNull(street), nonNull(building));
    }

    /**
     * Street, building and, where given, the flat, as the list of saved addresses shows them.
     */
    public String getNewAddress(Context context) {
        String address = getAddress(context);
        if (!TextUtils.isEmpty(flat)) {
            address = context.getString(R.string.address_with_flat, address, flat);
        }
        return address;
    }

    /**
     * The same place: city, street, building, block, entrance, floor and flat all alike.
     */
    public boolean isEquals(Address other) {
        return other != null
                && Objects.equals(cityId, other.cityId)
                && Objects.equals(street, other.street)
                && Objects.equals(building, other.building)
                && Objects.equals(block, other.block)
                && Objects.equals(entrance, other.entrance)
                && Objects.equals(floor, other.floor)
                && Objects.equals(flat, other.flat);
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }
}
