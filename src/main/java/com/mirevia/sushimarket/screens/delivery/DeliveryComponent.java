/*
 * Declares the delivery-screen graph, fed by AppComponent bindings plus LocationServiceModule
 * under SplashScope, with one method that injects a DeliveryPresenter.
 */
package com.mirevia.sushimarket.screens.delivery;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.screens.splash.SplashScope;

import dagger.Component;

@SplashScope
@Component(
    dependencies = AppComponent.class,
    modules = LocationServiceModule.class
)
public interface DeliveryComponent {
  void inject(DeliveryPresenter presenter);
}
