/*
 * Scoped with SplashScope, this component builds on AppComponent and LocationServiceModule to fill
 * a MenuPresenter's fields through inject.
 */
package com.mirevia.sushimarket.screens.menu;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.screens.splash.SplashScope;

import dagger.Component;

@SplashScope
@Component(
    modules = {
        LocationServiceModule.class
    },
    dependencies = AppComponent.class
)
public interface MenuComponent {
    void inject(MenuPresenter activityModule);
}
