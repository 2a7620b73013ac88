/*
 * Types the session-check reply, with Gson mapping the sessionIsValid key into a boxed Boolean on
 * Result.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class CheckSessionResponse extends ServerResponse<CheckSessionResponse.Result> {

    public static class Result {

        /**
         * Stays null if the key is missing, which is neither true nor false to callers that unbox
         * it.
         */
        @SerializedName("sessionIsValid")
        Boolean sessionIsValid;

        public Boolean getSessionIsValid() {
            return sessionIsValid;
        }

        public void setSessionIsValid(Boolean sessionIsValid) {
            this.sessionIsValid = sessionIsValid;
        }
    }
}
