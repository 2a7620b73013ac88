/*
 * Provides a new LocationService for each request, each built over the Activity given to the
 * module's constructor.
 */
package com.mirevia.sushimarket.di.modules.services;

import android.app.Activity;

import com.mirevia.sushimarket.services.LocationService;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationServiceModule {
    private Activity mActivity;

    /**
     * The module keeps this Activity for as long as the module lives.
     */
    public LocationServiceModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public LocationService provideLocationService() {
        return new LocationService(mActivity);
    }

}
