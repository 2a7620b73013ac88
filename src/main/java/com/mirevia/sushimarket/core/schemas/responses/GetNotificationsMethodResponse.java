/*
 * Wraps one notifications reply: the values key becomes a NotificationMessage array that getValues
 * returns as stored, null if the key is missing and empty if the page is.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.core.schemas.NotificationMessage;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetNotificationsMethodResponse extends ServerResponse<GetNotificationsMethodResponse.Result> {

    /**
     * A page of the client's messages.
     */
    public static class Result {
        @SerializedName("values")
        NotificationMessage[] values;

        public NotificationMessage[] getValues() {
            return values;
        }
    }
}
