package com.mirevia.sushimarket.utils.analytics.events

import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen

data class ScreenAnalyticsEvent @JvmOverloads constructor(
    private val screen: AnalyticsScreen,
    private val payload: Map<String, Any> = emptyMap(),
) : AnalyticsEvent {

    override val name: String = "ShowScreen"

    // The screen name overrides any "name" key in the payload
    override val parameters: Map<String, Any>
        get() = payload + mapOf("name" to screen.name.lowercase())
}
