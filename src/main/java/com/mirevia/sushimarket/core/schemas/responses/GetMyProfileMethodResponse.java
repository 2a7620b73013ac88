/*
 * Wraps the profile reply in the shared envelope; the profile object sits under result.profile and
 * is returned as Gson built it, or null when the key is absent.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetMyProfileMethodResponse extends ServerResponse<GetMyProfileMethodResponse.Result> {

    /**
     * The client's profile.
     */
    public static class Result {
        @SerializedName("profile")
        Profile profile;

        public Profile getProfile() {
            return profile;
        }
    }
}
