/*
 * Reply to an account removal call, with Gson filling the result from the client, email_send and
 * deletingStatus keys. The Java field emailSend takes its value from the snake_case key, so
 * renaming the field leaves parsing unchanged.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class RemoveClientAccountResponse extends ServerResponse<RemoveClientAccountResponse.Result> {
    public static class Result {
        @SerializedName("client")
        String client;
        /**
         * Primitive, so a missing email_send key reads as false, the same as an explicit false.
         */
        @SerializedName("email_send")
        boolean emailSend;
        /**
         * Kept as the raw string the server sends; no set of values is checked here.
         */
        @SerializedName("deletingStatus")
        String deletingStatus;

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public boolean isEmailSend() {
            return emailSend;
        }

        public void setEmailSend(boolean emailSend) {
            this.emailSend = emailSend;
        }

        public String getDeletingStatus() {
            return deletingStatus;
        }

        public void setDeletingStatus(String deletingStatus) {
            this.deletingStatus = deletingStatus;
        }
    }
}
