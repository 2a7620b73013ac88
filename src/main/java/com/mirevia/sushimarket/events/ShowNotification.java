package com.mirevia.sushimarket.events;

import com.mirevia.sushimarket.core.cloudmessage.Payload;

/**
 * Posted with a received push, so the open screen shows its title and body in the in-app banner.
 */
public class ShowNotification {

    private final Payload payload;

    public ShowNotification(Payload payload) {
        this.payload = payload;
    }

    public Payload getPayload() {
        return payload;
    }
}
