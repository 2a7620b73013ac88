package com.mirevia.sushimarket.presentation.screens.map.base

import com.mirevia.sushimarket.core.schemas.Country
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.presentation.models.CountrySingleton
import javax.inject.Inject
import moxy.MvpView

/**
 * Base of the map screen's presenters. The country browsed on the map and the loaded countries are
 * shared by them through CountrySingleton (which the request headers also read) until they are
 * cleared.
 */
abstract class BaseMapPresenter<View : MvpView> : BasePresenter<View>() {

    @Inject
    lateinit var settingsManager: SettingsManager

    var country: Country?
        get() = CountrySingleton.country
        set(value) {
            CountrySingleton.country = value
        }

    var countries: List<Country>
        get() = CountrySingleton.countries
        set(value) {
            CountrySingleton.countries = value
        }

    /**
     * Keeps the chosen country in the settings: the loaded country with this code, or else the one
     * browsed on the map.
     */
    fun saveCountry(countryCode: String?) {
        settingsManager.country = countries.find { it.countryCode == countryCode } ?: country
    }
}
