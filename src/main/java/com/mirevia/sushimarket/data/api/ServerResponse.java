/*
 * Each reply type here extends this class and binds T to its own Result, so Gson, deserializing
 * into the subclass, knows the concrete type of result; status tells success or failure and result
 * holds the payload.
 */
package com.mirevia.sushimarket.data.api;

import com.google.gson.annotations.SerializedName;
import com.mirevia.sushimarket.data.api.errorHandling.NetworkErrorType;

/**
 * Envelope of every server reply: {"status": {"isOk", "error", "message"}, "result": {...}}.
 */
public class ServerResponse<T> {

    @SerializedName("status")
    Status status;

    @SerializedName("result")
    T result;

    public Status getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    public static class Status {

        /**
         * Left false when the key is absent, so a reply without it reads as a failure.
         */
        @SerializedName("isOk")
        boolean isOk;

        @SerializedName("error")
        String errorStr;

        @SerializedName("message")
        String message;

        public boolean isOk() {
            return isOk;
        }

        public String getErrorStr() {
            return errorStr;
        }

        /**
         * A null error string is passed on as an empty string, so NetworkErrorType.from never
         * receives null.
         */
        public NetworkErrorType getError() {
            return NetworkErrorType.from(errorStr == null ? "" : errorStr);
        }

        public String getMessage() {
            return message;
        }
    }
}
