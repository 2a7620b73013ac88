/*
 * Reads and writes the host settings for the developer screen. The app component injects
 * settingsManager in init, before onFirstViewAttach pushes the stored flag and host to the view.
 * Each changeLocalHost stores both values and then reports success.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.managers.SettingsManager
import com.mirevia.sushimarket.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class DevPresenter: BasePresenter<DevView>() {

    @Inject
    lateinit var settingsManager: SettingsManager

    init {
        App.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.initChangeLocalHost(settingsManager.useLocalHost, settingsManager.host)
    }

    fun changeLocalHost(useLocalHost: Boolean, host: String) {
        settingsManager.setHost(useLocalHost, host)
        viewState.saveSuccess()
    }

}
