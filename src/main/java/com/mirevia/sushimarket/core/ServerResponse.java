/*
 * Holds a reply as a status block plus a typed result, filled by LoganSquare from the "status" and
 * "result" keys. Status carries isOk, error and message; an absent key leaves its field null, or
 * false for isOk.
 */
package com.mirevia.sushimarket.core;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Envelope of the LoganSquare-mapped replies; same JSON shape as data.api.ServerResponse.
 */
@JsonObject
public class ServerResponse<T> {

    @JsonField(name = "status")
    Status status;

    @JsonField(name = "result")
    T result;

    public Status getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    @JsonObject
    public static class Status {

        @JsonField(name = "isOk")
        boolean isOk;

        @JsonField(name = "error")
        String error;

        @JsonField(name = "message")
        String message;

        public boolean isOk() {
            return isOk;
        }

        public String getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }
    }
}
