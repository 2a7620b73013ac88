/*
 * Binds ApplicationSettings, built from the SharedPreferencesManager and Gson that the two
 * included modules supply.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.google.gson.Gson;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.parser.ParserModule;
import com.mirevia.sushimarket.di.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Module;
import dagger.Provides;

/**
 * The included modules bring in the SharedPreferencesManager and Gson bindings that the provider
 * method takes as parameters.
 */
@Module(includes = {SharedPreferencesModule.class, ParserModule.class})
public class ApplicationSettingsModule {

    // AppScope makes the component hand out one shared instance instead of constructing a new one
    // per request.
    @AppScope
    @Provides
    public ApplicationSettings provideApplicationSettings(SharedPreferencesManager sharedPreferencesUtils, Gson gson) {
        return new ApplicationSettings(sharedPreferencesUtils, gson);
    }
}
