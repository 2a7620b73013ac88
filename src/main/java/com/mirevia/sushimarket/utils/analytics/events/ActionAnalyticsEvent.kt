/*
 * Wraps an AnalyticsAction and an optional screen as an event named "Action", whose parameter map
 * is rebuilt on every read.
 */
package com.mirevia.sushimarket.utils.analytics.events

import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsAction
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

data class ActionAnalyticsEvent(
    val action: AnalyticsAction,
    val screen: AnalyticsScreen? = null,
) : AnalyticsEvent {

    override val name: String = "Action"

    override val parameters: Map<String, Any>
        get() = buildMap {
            put("name", action.name.lowercase())
            // With no screen the key is left out rather than set to null, so AUTH_REQUEST alone
            // gives {name=auth_request}.
            if (screen != null) put("screen", screen.name.lowercase())
        }
}
