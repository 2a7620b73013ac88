/*
 * Wraps the profile-update reply: Gson reads result.profile into a Profile object that getProfile
 * returns unchanged, or null when the reply carries no profile key.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class UpdateMyProfileMethodResponse extends ServerResponse<UpdateMyProfileMethodResponse.Result> {

    /**
     * The profile as the server stored it.
     */
    public static class Result {
        @SerializedName("profile")
        Profile profile;

        public Profile getProfile() {
            return profile;
        }
    }
}
