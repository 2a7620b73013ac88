/*
 * Holds one notification as parsed from JSON: a payload and two timestamps. The timestamps are
 * kept as the raw strings received, so any parsing of created or expiresAt is left to the reader.
 */
package com.mirevia.sushimarket.core.schemas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message in the client's notification list.
 */
public class NotificationMessage implements Serializable {

    @SerializedName("payload")
    NotificationPayload payload;
    @SerializedName("created")
    String created;
    @SerializedName("expiresAt")
    String expiresAt;

    public NotificationPayload getPayload() {
        return payload;
    }

    public String getCreated() {
        return created;
    }

    public String getExpiresAt() {
        return expiresAt;
    }
}
