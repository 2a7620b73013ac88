/*
 * Opens the app's private SharedPreferences file named by PREFERENCES and wraps it, together with
 * a new Gson instance, in a SharedPreferencesManager. Both bindings carry @AppScope.
 */
package com.mirevia.sushimarket.application.builder.modules.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Module;
import dagger.Provides;

@Module
public class SharedPreferencesModule {
    private final static String PREFERENCES = "preferences";

    @Provides
    @AppScope
    public SharedPreferencesManager provideSharedPreferencesManager(SharedPreferences preferences) {
        return new SharedPreferencesManager(preferences, new Gson());
    }

    @AppScope
    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app, and the same name always opens
        // the same file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
