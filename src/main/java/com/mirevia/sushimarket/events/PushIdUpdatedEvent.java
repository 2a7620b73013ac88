package com.mirevia.sushimarket.events;

/**
 * Posted when the push id changes, so the open screen sends the device info again.
 */
public class PushIdUpdatedEvent {
}
