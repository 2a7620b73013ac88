/*
 * Represents a saved payment card as Gson reads it from JSON, together with helpers for displaying
 * it. The card type and acquiring are kept as raw strings and converted to PaymentSystemType and
 * AcquiringType on every getter call, so their setters take strings while their getters return the
 * enum types. getName and getDrawable both go through that card-type conversion to build a label
 * and an icon. equals, hashCode and copy() all work on the same seven fields: id, primary, card
 * type, issuer type, last four digits, and expiry year and month.
 */
package com.mirevia.sushimarket.core.schemas;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.AcquiringType;
import com.mirevia.sushimarket.core.enumerations.PaymentSystemType;

import java.io.Serializable;
import java.util.Arrays;

public class CardOutput implements Serializable {

    @SerializedName("id")
    int id;

    @SerializedName("token")
    String token;

    @SerializedName("card_type")
    String cardType;

    @SerializedName("issuer_type")
    String issuerType;

    @SerializedName("card_last_four")
    String cardLastFour;

    @SerializedName("card_exp_date_year")
    String cardExpDateYear;

    @SerializedName("card_exp_date_month")
    String cardExpDateMonth;

    @SerializedName("primary")
    boolean primary;

    @SerializedName("acquiring")
    String acquiring;

    @SerializedName("created")
    String created;

    @SerializedName("modified")
    String modified;

    public CardOutput() {
    }

    /**
     * Sets only the seven fields that equals and hashCode use. Token, acquiring, created and
     * modified stay null.
     */
    public CardOutput(int id, String cardType, String issuerType, String cardLastFour, String cardExpDateYear, String cardExpDateMonth, boolean primary) {
        this.id = id;
        this.cardType = cardType;
        this.issuerType = issuerType;
        this.cardLastFour = cardLastFour;
        this.cardExpDateYear = cardExpDateYear;
        this.cardExpDateMonth = cardExpDateMonth;
        this.primary = primary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PaymentSystemType getCardType() {
        return PaymentSystemType.from(cardType);
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIssuerType() {
        return issuerType;
    }

    public void setIssuerType(String issuerType) {
        this.issuerType = issuerType;
    }

    public String getCardLastFour() {
        return cardLastFour;
    }

    public void setCardLastFour(String cardLastFour) {
        this.cardLastFour = cardLastFour;
    }

    public String getCardExpDateYear() {
        return cardExpDateYear;
    }

    public void setCardExpDateYear(String cardExpDateYear) {
        this.cardExpDateYear = cardExpDateYear;
    }

    public String getCardExpDateMonth() {
        return cardExpDateMonth;
    }

    public void setCardExpDateMonth(String cardExpDateMonth) {
        this.cardExpDateMonth = cardExpDateMonth;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public AcquiringType getAcquiring() {
        return AcquiringType.from(acquiring);
    }

    public void setAcquiring(String acquiring) {
        this.acquiring = acquiring;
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
     * Adds the card type's text and a space only when that text is non-empty, then three asterisks
     * and the last four. For example, text "X" with last four "1234" gives "X ***1234", and empty
     * text gives "***1234".
     */
    public String getName() {
        String cardTypeString = getCardType().getText();
        cardTypeString = cardTypeString.isEmpty() ? "" : cardTypeString + " ";

        return cardTypeString + "***" + getCardLastFour();
    }

    public Drawable getDrawable(Context context) {
        return getCardType().getDrawable(context);
    }

    /**
     * Compares only the seven identity fields, so cards that differ just in token, acquiring or
     * timestamps count as equal. String fields are compared as the raw stored strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardOutput that = (CardOutput) o;
        return id == that.id && primary == that.primary && cardType.equals(that.cardType) && issuerType.equals(that.issuerType) && cardLastFour.equals(that.cardLastFour) && cardExpDateYear.equals(that.cardExpDateYear) && cardExpDateMonth.equals(that.cardExpDateMonth);
    }

    /**
     * Hashes exactly the values that equals checks, so equal cards always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{id, primary, cardType, issuerType, cardLastFour, cardExpDateYear, cardExpDateMonth});
    }

    /**
     * Produces a card that is equal to this one under equals but has no token, acquiring, created
     * or modified, because the seven-argument constructor does not take them. cardType is passed
     * as the raw string, since getCardType() would return the converted enum.
     */
    public CardOutput copy() {
        return new CardOutput(
                getId(),
                cardType,
                getIssuerType(),
                getCardLastFour(),
                getCardExpDateYear(),
                getCardExpDateMonth(),
                getPrimary()
        );
    }
}
