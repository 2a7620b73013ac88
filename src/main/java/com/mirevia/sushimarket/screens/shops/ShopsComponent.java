/*
 * Declares the shops screen's Dagger component, combining LocationServiceModule with the
 * AppComponent's provisions to inject a ShopsPresenter or a ShopMapFragment. It carries
 * SplashScope, and DaggerShopsComponent implements it.
 */
package com.mirevia.sushimarket.screens.shops;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.ShopMapFragment;
import com.mirevia.sushimarket.screens.splash.SplashScope;

import dagger.Component;

@SplashScope
@Component(modules = LocationServiceModule.class, dependencies = AppComponent.class)
public interface ShopsComponent {
    void inject(ShopsPresenter shopsPresenter);
    void inject(ShopMapFragment shopMapFragment);
}
