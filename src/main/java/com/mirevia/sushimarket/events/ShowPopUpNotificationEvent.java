package com.mirevia.sushimarket.events;

/**
 * Posted when a push carries a notification image, so the open screen can show it as a pop-up.
 */
public class ShowPopUpNotificationEvent {
}
