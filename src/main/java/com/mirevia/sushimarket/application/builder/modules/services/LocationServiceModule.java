/*
 * Supplies LocationService for a given Activity: the module is built with that Activity, and each
 * unscoped provision creates a new LocationService around it.
 */
package com.mirevia.sushimarket.application.builder.modules.services;

import android.app.Activity;

import com.mirevia.sushimarket.services.LocationService;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationServiceModule {
    private Activity mActivity;

    public LocationServiceModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public LocationService provideLocationService() {
        return new LocationService(mActivity);
    }

}
