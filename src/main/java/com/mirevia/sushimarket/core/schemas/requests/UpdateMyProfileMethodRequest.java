/*
 * Write-only profile body with one setter per field and no getters. Every setter but setGender
 * stores its argument as given, while setGender converts the enum to a string at set time.
 */
package com.mirevia.sushimarket.core.schemas.requests;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.enumerations.ClientGender;

/**
 * Body of the older updateMyProfile call. The gender is sent as its identifier.
 */
public class UpdateMyProfileMethodRequest {
    @SerializedName("session")
    String session;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("birthday")
    String birthday;

    @SerializedName("gender")
    String gender;

    @SerializedName("email")
    String email;

    /**
     * Boxed, so it stays null when never set.
     */
    @SerializedName("subscribeNews")
    Boolean subscribeNews;

    public void setSession(String session) {
        this.session = session;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(ClientGender gender) {
        // A null gender throws NullPointerException on getIdentifier, so the field cannot be
        // cleared through this setter.
        this.gender = gender.getIdentifier();
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSubscribeNews(Boolean subscribeNews) {
        this.subscribeNews = subscribeNews;
    }
}
