/*
 * Describes a country as Gson reads it from JSON: names, codes, flag and currency-sign strings,
 * phone code and input masks, display order and centre coordinates. The no-argument constructor
 * seeds phoneCode and phoneMask, and Gson uses that constructor when one exists, so a deserialized
 * country keeps those defaults for any missing key. The five-argument constructor sets the code,
 * name, flag, phone code and mask directly. equals and hashCode cover every field except
 * centerCoordinates, which has a getter but no setter and is filled only by Gson.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.CurrencyType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class Country implements Serializable {
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("flagImageUnicode")
    private String flagImageUnicode;
    @SerializedName("isVisible")
    private Boolean isVisible;
    @SerializedName("supplierId")
    private String supplierId;
    @SerializedName("codeString")
    private String codeString;
    @SerializedName("phoneCode")
    private String phoneCode;
    @SerializedName("phoneMask")
    private String phoneMask;
    @SerializedName("currencySignUnicode")
    private String currencySignUnicode;
    @SerializedName("nameEng")
    private String nameEng;
    @SerializedName("currency")
    private String currency;
    @SerializedName("order")
    private String order;
    @SerializedName("masks")
    private String[] masks;
    @SerializedName("centerCoordinates")
    private Coordinates centerCoordinates;

    /**
     * Only phoneCode and phoneMask get values here; every other field starts null until JSON or a
     * setter fills it.
     */
    public Country() {
        phoneCode = "7";
        phoneMask = "+_ (___) ___-__-__";
    }

    /**
     * Compares countryCode with "ru" ignoring case, so "RU" and "Ru" both count. countryCode must
     * be set first, because the no-argument constructor leaves it null.
     */
    public boolean isRussia() {
        return getCountryCode().equalsIgnoreCase("ru");
    }

    /**
     * Does not chain to the no-argument constructor, so phoneCode and phoneMask come only from the
     * arguments. A null argument stays null rather than falling back to "7".
     */
    public Country(String flag, String name, String code, String phoneCode, String phoneMask) {
        setCountryCode(code);
        setName(name);
        setFlagImageUnicode(flag);

        setPhoneCode(phoneCode);
        setPhoneMask(phoneMask);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlagImageUnicode() {
        return flagImageUnicode;
    }

    public void setFlagImageUnicode(String flagImageUnicode) {
        this.flagImageUnicode = flagImageUnicode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }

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

    public String getCodeString() {
        return codeString;
    }

    public void setCodeString(String codeString) {
        this.codeString = codeString;
    }

    public String getCurrencySignUnicode() {
        return currencySignUnicode;
    }

    public void setCurrencySignUnicode(String currencySignUnicode) {
        this.currencySignUnicode = currencySignUnicode;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    /**
     * Converts the stored currency string through CurrencyType.from on each call, while the setter
     * takes the raw string.
     */
    public CurrencyType getCurrency() {
        return CurrencyType.from(currency);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Returns an empty array in place of null so callers can iterate without a null check. A
     * non-null array is returned as stored, not copied, so edits to it change this country.
     */
    public String[] getMasks() {
        return masks != null ? masks : new String[0];
    }

    public void setMasks(String[] masks) {
        this.masks = masks;
    }

    public Coordinates getCenterCoordinates() {
        return centerCoordinates;
    }

    /**
     * Compares masks element by element with deepEquals and every other field with null-tolerant
     * Objects.equals. It reads the raw masks field, so a null masks and an empty array are
     * unequal, even though getMasks() returns an empty array for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Country country = (Country) o;
        return Objects.equals(_id, country._id) && Objects.equals(name, country.name) && Objects.equals(countryCode, country.countryCode) && Objects.equals(flagImageUnicode, country.flagImageUnicode) && Objects.equals(isVisible, country.isVisible) && Objects.equals(supplierId, country.supplierId) && Objects.equals(codeString, country.codeString) && Objects.deepEquals(masks, country.masks) && Objects.equals(phoneCode, country.phoneCode) && Objects.equals(phoneMask, country.phoneMask) && Objects.equals(currencySignUnicode, country.currencySignUnicode) && Objects.equals(nameEng, country.nameEng) && Objects.equals(currency, country.currency) && Objects.equals(order, country.order);
    }

    /**
     * Hashes masks by content through Arrays.hashCode, matching the deepEquals comparison, so
     * countries that are equal get the same hash. A null masks contributes 0.
     */
    @Override
    public int hashCode() {
        return Objects.hash(_id, name, countryCode, flagImageUnicode, isVisible, supplierId, codeString, Arrays.hashCode(masks), phoneCode, phoneMask, currencySignUnicode, nameEng, currency, order);
    }
}
