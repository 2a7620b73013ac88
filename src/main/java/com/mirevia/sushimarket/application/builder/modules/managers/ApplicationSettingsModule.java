/*
 * Dagger module that builds ApplicationSettings from the SharedPreferencesManager of
 * SharedPreferencesModule plus a Gson, one instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.google.gson.Gson;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Provides;

@dagger.Module(includes = SharedPreferencesModule.class)
public class ApplicationSettingsModule {

    @AppScope
    @Provides
    public ApplicationSettings provideApplicationSettings(SharedPreferencesManager utils) {
        // Gson is created here with default settings instead of coming from the graph.
        return new ApplicationSettings(utils, new Gson());
    }
}
