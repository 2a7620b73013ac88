/*
 * Contract for tracked events: an event name plus a parameter map.
 */
package com.mirevia.sushimarket.utils.analytics.events

interface AnalyticsEvent {
    val name: String
    val parameters: Map<String, Any?>
}
