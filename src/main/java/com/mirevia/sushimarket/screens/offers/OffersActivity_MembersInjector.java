/*
 * Fills an OffersActivity's injected fields from six providers, calling each provider's get once
 * per injection. The API service and the first settings provider go through
 * BaseActivity_MembersInjector. The second settings provider, the basket and the timer manager go
 * through NavigationActivity_MembersInjector, and Picasso goes to this activity's own mPicasso.
 * injectMembers sets the base-class fields first, then the navigation ones, then mPicasso.
 */
package com.mirevia.sushimarket.screens.offers;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersActivity_MembersInjector implements MembersInjector<OffersActivity> {

    private final Provider<ServerApiService> mServerApiServiceProvider;

    private final Provider<ApplicationSettings> mApplicationSettingsProvider;
    /**
     * The two settings providers are read separately, so the base and navigation fields hold the
     * same instance only if this binding always returns one.
     */
    private final Provider<ApplicationSettings> mNavigationApplicationSettingsProvider;

    private final Provider<Basket> mBasketProvider;
    private final Provider<TimerManager> mTimerManagerProvider;
    private final Provider<Picasso> mPicassoProvider;

    public OffersActivity_MembersInjector(
            Provider<ServerApiService> mServerApiServiceProvider,
            Provider<ApplicationSettings> mApplicationSettingsProvider,
            Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
            Provider<Basket> mBasketProvider,
            Provider<TimerManager> mTimerManagerProvider, Provider<Picasso> mPicassoProvider) {
        this.mServerApiServiceProvider = mServerApiServiceProvider;
        this.mApplicationSettingsProvider = mApplicationSettingsProvider;
        this.mNavigationApplicationSettingsProvider = mNavigationApplicationSettingsProvider;
        this.mBasketProvider = mBasketProvider;
        this.mTimerManagerProvider = mTimerManagerProvider;
        this.mPicassoProvider = mPicassoProvider;
    }

    /**
     * Takes the same arguments as the constructor, in the same order. The two ApplicationSettings
     * providers share a type, so swapping them would still compile.
     */
    public static MembersInjector<OffersActivity> create(
            Provider<ServerApiService> mServerApiServiceProvider,
            Provider<ApplicationSettings> mApplicationSettingsProvider,
            Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
            Provider<Basket> mBasketProvider,
            Provider<TimerManager> mTimerManagerProvider, Provider<Picasso> mPicassoProvider) {
        return new OffersActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, mNavigationApplicationSettingsProvider, mBasketProvider, mTimerManagerProvider, mPicassoProvider);
    }

    @Override
    public void injectMembers(OffersActivity instance) {
        // Each get() runs at injection time, so an unscoped provider makes a fresh object for
        // every activity injected.
        BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
        BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
        NavigationActivity_MembersInjector.injectMApplicationSettings(instance, mNavigationApplicationSettingsProvider.get());
        NavigationActivity_MembersInjector.injectMBasket(instance, mBasketProvider.get());
        NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
        OffersActivity_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    }

    /**
     * Sets only mPicasso and leaves the inherited fields alone. It writes the package-private
     * field directly, so it must stay in the activity's package.
     */
    public static void injectMPicasso(OffersActivity instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }
}
