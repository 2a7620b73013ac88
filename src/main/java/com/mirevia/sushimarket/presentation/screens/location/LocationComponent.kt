/*
 * Dagger component under LocationScope. It draws bindings from AppComponent and
 * LocationServiceModule and fills LocationPresenter's @Inject fields.
 */
package com.mirevia.sushimarket.presentation.screens.location

import com.mirevia.sushimarket.di.AppComponent
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule
import dagger.Component

@LocationScope
@Component(dependencies = [AppComponent::class], modules = [LocationServiceModule::class])
interface LocationComponent {

    fun inject(presenter: LocationPresenter)
}
