/*
 * Dagger module that builds a FavoritesManager from the SharedPreferencesManager of
 * SharedPreferencesModule and a fresh Gson, one instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.google.gson.Gson;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Provides;

@dagger.Module(includes = SharedPreferencesModule.class)
public class FavoritesModule {

    @AppScope
    @Provides
    public FavoritesManager provideBasket(SharedPreferencesManager utils) {
        return new FavoritesManager(utils, new Gson());
    }
}
