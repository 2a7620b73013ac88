/*
 * Declares the splash-scoped injector: it draws app-wide objects from AppComponent and the
 * location service from LocationServiceModule, and can fill a SplashPresenter or a
 * PushDeeplinkActivity.
 */
package com.mirevia.sushimarket.screens.splash;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.screens.PushDeeplinkActivity;

import dagger.Component;

@SplashScope
@Component(dependencies = AppComponent.class, modules = LocationServiceModule.class)
public interface SplashComponent {
    void inject(SplashPresenter presenter);
    void inject(PushDeeplinkActivity pushDeeplinkActivity);
}
