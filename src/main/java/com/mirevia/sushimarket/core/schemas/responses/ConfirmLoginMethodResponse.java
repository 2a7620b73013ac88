/*
 * Wraps the login-confirmation reply in the shared status envelope; its only payload is one
 * session string, which Gson leaves null when the key is absent.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class ConfirmLoginMethodResponse extends ServerResponse<ConfirmLoginMethodResponse.Result> {

    /**
     * The session the confirmed phone signs in with.
     */
    public static class Result {
        @SerializedName("session")
        String session;

        public String getSession() {
            return session;
        }
    }
}
