/*
 * Lists the commands the map presenter sends to its screen. Because AddToEndSingleStrategy applies
 * to the whole interface, Moxy keeps only the latest call of each method and replays it to a view
 * that attaches later.
 */
package com.mirevia.sushimarket.presentation.screens.map

import com.mirevia.sushimarket.core.schemas.Country
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MapView: MvpView {

    fun showBackButton(show: Boolean)

    fun initView(isDelivery: Boolean, isDeliveryTypeToggleVisible: Boolean)

    fun switchType(isDelivery: Boolean)

    fun showCountries(countries: List<Country>)

    fun changeCountry(country: Country)

    fun showError(message: String)

    fun close()
}
