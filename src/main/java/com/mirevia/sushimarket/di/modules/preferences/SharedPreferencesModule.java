/*
 * Binds the private preferences file and a SharedPreferencesManager over it and Gson, both
 * app-scoped, with Gson coming from the included ParserModule.
 */
package com.mirevia.sushimarket.di.modules.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.parser.ParserModule;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;

import dagger.Module;
import dagger.Provides;

@Module(includes = ParserModule.class)
public class SharedPreferencesModule {
    /**
     * The file name of the preferences; changing it points the app at a new, empty file.
     */
    private final static String PREFERENCES = "preferences";

    @Provides
    @AppScope
    public SharedPreferencesManager provideSharedPreferencesManager(SharedPreferences preferences, Gson gson) {
        return new SharedPreferencesManager(preferences, gson);
    }

    @AppScope
    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
