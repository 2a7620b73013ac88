/*
 * Declares what a splash-screen presenter can tell its view to do: set an animation, show or hide
 * an error dialog with a retry callback, navigate, request a permission, and show the update or
 * dev panel prompts.
 */
package com.mirevia.sushimarket.presentation.screens.splash

import com.mirevia.sushimarket.core.enumerations.SplashAnimationTagType
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method takes this class-level AddToEndSingleStrategy, and SplashView$$State passes the
 * same strategy to each command it builds.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SplashView : MvpView {

    fun setAnimationView(tag: SplashAnimationTagType)
    fun showError(message: Int, onRetry: () -> Unit)
    fun showError(message: String, onRetry: () -> Unit)
    fun hideDialog()
    fun openMenu(showNearestStore: Boolean, needUpdate: Boolean)
    fun openAddressSelection()
    fun checkPermission()
    fun showImmediateUpdate()
    fun showDevPanelDialog()
}
