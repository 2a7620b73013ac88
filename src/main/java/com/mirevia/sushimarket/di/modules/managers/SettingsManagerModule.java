/*
 * Dagger module that wraps the SharedPreferencesManager in one app-scoped SettingsManager.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Provides;

/**
 * Brings the bindings of SharedPreferencesModule into any component that installs this one.
 */
@dagger.Module(includes = SharedPreferencesModule.class)
public class SettingsManagerModule {

    @AppScope
    @Provides
    public SettingsManager provideSettingsManager(SharedPreferencesManager preferencesManager) {
        return new SettingsManager(preferencesManager);
    }
}
