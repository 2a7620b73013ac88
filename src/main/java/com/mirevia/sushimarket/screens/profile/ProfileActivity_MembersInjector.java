/*
 * Fills the injectable fields of a ProfileActivity from six providers that are fixed when the
 * injector is built, either directly or through create. injectMembers asks each provider for one
 * value per call and writes them in a set order. First the server API service and settings go
 * through the base activity injector. Then settings, basket and timer manager go through the
 * navigation activity injector. Last, the Picasso instance is set through this class's own static
 * setter.
 */
package com.mirevia.sushimarket.screens.profile;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * Feeds the navigation-level settings field, kept apart from the base-level settings provider
   * above; the two are passed in independently and need not be the same provider.
   */
  private final Provider<ApplicationSettings> mNavigationApplicationSettingsProvider;

  private final Provider<Basket> mBasketProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<Picasso> picassoProvider;

  public ProfileActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<Picasso> picassoProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mNavigationApplicationSettingsProvider = mNavigationApplicationSettingsProvider;
    this.mBasketProvider = mBasketProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Only forwards to the constructor, so the argument order must match it exactly. Both settings
   * providers share a type, so swapping them would still compile but would fill the wrong fields.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<Picasso> picassoProvider) {
    return new ProfileActivity_MembersInjector(
        mServerApiServiceProvider,
        mApplicationSettingsProvider,
        mNavigationApplicationSettingsProvider,
        mBasketProvider,
        mTimerManagerProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Superclass fields are set before subclass ones. Each get() call happens here, on every
    // injection, so what lands in the fields is whatever the providers hand out at that moment.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(
        instance, mApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(
        instance, mNavigationApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMBasket(instance, mBasketProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it assigns the field directly, which
   * needs picasso to be visible from this package.
   */
  public static void injectPicasso(ProfileActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
