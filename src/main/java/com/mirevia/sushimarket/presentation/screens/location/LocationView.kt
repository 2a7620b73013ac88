package com.mirevia.sushimarket.presentation.screens.location

import android.location.Location
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With SkipStrategy, calls aren't kept, so a view that attaches later never receives earlier
 * locations.
 */
@StateStrategyType(value = SkipStrategy::class)
interface LocationView : MvpView {
    fun setUserLocation(location: Location?)
}
