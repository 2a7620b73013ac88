/*
 * Dagger module that builds ApplicationAddresses from the SharedPreferencesManager provided by
 * SharedPreferencesModule, keeping one instance per AppScope component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.application.builder.AppScope;
import com.mirevia.sushimarket.application.builder.modules.preferences.SharedPreferencesModule;
import com.mirevia.sushimarket.managers.SharedPreferencesManager;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.Provides;

@dagger.Module(includes = SharedPreferencesModule.class)
public class ApplicationAddressesModule {

    @AppScope
    @Provides
    public ApplicationAddresses provideApplicationAddresses(SharedPreferencesManager sharedPreferences) {
        // The addresses object depends only on the preferences manager passed in.
        return new ApplicationAddresses(sharedPreferences);
    }
}
