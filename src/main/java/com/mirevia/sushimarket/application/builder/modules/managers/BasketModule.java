/*
 * Dagger module that builds the Basket from a SharedPreferencesManager and the ApplicationSettings
 * of ApplicationSettingsModule, keeping one instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Provides;

@dagger.Module(includes = {SharedPreferencesModule.class, ApplicationSettingsModule.class})
public class BasketModule {

    @AppScope
    @Provides
    public Basket provideBasket(SharedPreferencesManager utils, ApplicationSettings applicationSettings) {
        // Basket receives both the preferences manager and the settings object through its
        // constructor.
        return new Basket(utils, applicationSettings);
    }
}
