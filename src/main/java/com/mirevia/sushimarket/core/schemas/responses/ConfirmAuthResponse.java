/*
 * Holds what a finished sign-in returns: a session string and the client's profile, which Gson
 * fills from the result object and the two getters hand back unchanged.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.Profile;
import com.mirevia.sushimarket.data.api.ServerResponse;

/**
 * Result of every finished sign-in (SMS code, registration, VK ID).
 */
public class ConfirmAuthResponse extends ServerResponse<ConfirmAuthResponse.Result> {

    public static class Result {

        @SerializedName("session")
        String session;

        @SerializedName("profile")
        Profile profile;

        /**
         * Null when the reply has no session key.
         */
        public String getSession() {
            return session;
        }

        public Profile getProfile() {
            return profile;
        }
    }
}
