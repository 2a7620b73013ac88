/*
 * Reports a button tap as the event "ButtonTap", putting the button's lowercased name under "name"
 * and adding "screen" only when one is set.
 */
package com.mirevia.sushimarket.utils.analytics.events

import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsButton
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

data class ButtonAnalyticsEvent(
    val button: AnalyticsButton,
    val screen: AnalyticsScreen? = null
) : AnalyticsEvent {

    override val name: String = "ButtonTap"

    override val parameters: Map<String, Any>
        get() = buildMap {
            put("name", button.name.lowercase())
            // CHECKOUT with no screen gives {name=checkout}.
            if (screen != null) put("screen", screen.name.lowercase())
        }
}
