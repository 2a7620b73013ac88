/*
 * Types the registration-check reply, with Gson reading the snake_case key is_registered into the
 * Result field.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CheckRegistrationResponse extends ServerResponse<CheckRegistrationResponse.Result> {

    public static class Result {
        /**
         * Left null when the key is absent, so callers must treat null apart from false before
         * unboxing.
         */
        @SerializedName("is_registered")
        Boolean isRegistered;

        public Boolean getIsRegistered() {
            return isRegistered;
        }

        public void setIsRegistered(Boolean isRegistered) {
            this.isRegistered = isRegistered;
        }
    }
}
