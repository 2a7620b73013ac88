/*
 * Dagger component in LocationScope that combines AppComponent bindings with LocationServiceModule
 * and injects them into DeliveryConditionsPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.delivery

import com.mirevia.sushimarket.di.AppComponent
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule
import com.mirevia.sushimarket.presentation.screens.location.LocationScope
import dagger.Component

@LocationScope
@Component(dependencies = [AppComponent::class], modules = [LocationServiceModule::class])
interface DeliveryComponent {
    fun inject(presenter: DeliveryConditionsPresenter)
}
