/*
 * Wraps the unread count; value is a boxed Integer, so a missing key gives null rather than 0, and
 * unboxing that null throws.
 */
package com.mirevia.sushimarket.core.schemas.responses;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.ServerResponse;

public class GetUnreadMessagesCountResponse extends ServerResponse<GetUnreadMessagesCountResponse.Result> {

    public static class Result {

        @SerializedName("value")
        Integer value;

        public Integer getValue() {
            return value;
        }
    }
}
