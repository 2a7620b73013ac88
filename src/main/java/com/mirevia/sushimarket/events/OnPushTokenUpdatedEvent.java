/*
 * Holds one push token string, set at construction and publicly mutable afterwards.
 */
package com.mirevia.sushimarket.events;

public class OnPushTokenUpdatedEvent {

    public String token;

    public OnPushTokenUpdatedEvent(String token) {
        this.token = token;
    }
}
