package com.mirevia.sushimarket.events;

/**
 * Posted when a push notification arrives, so the menu can refresh its unread badge.
 */
public class GotNewNotificationEvent {
}
