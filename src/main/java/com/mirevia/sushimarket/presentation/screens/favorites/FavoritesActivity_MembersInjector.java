/*
 * Injects every field FavoritesActivity needs, including those declared in BaseActivity and
 * NavigationActivity, from seven providers. injectMembers gets one value from each provider and
 * writes them superclass first. The server service and a settings manager go through
 * BaseActivity_MembersInjector. A second settings manager, the cart manager and the timer manager
 * go through NavigationActivity_MembersInjector. Last come Picasso and ApplicationSettings,
 * written into this class's own fields. FavoritesActivity.onCreate triggers this through the
 * application component after its views are bound.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Three settings providers each fill a different field: a SettingsManager through the BaseActivity
 * injector, one through the NavigationActivity injector, and an ApplicationSettings into this
 * class's own mApplicationSettings.
 */
public final class FavoritesActivity_MembersInjector implements MembersInjector<FavoritesActivity> {
  private final Provider<ServerApiCoroutinesService> mServerApiServiceProvider;

  private final Provider<SettingsManager> applicationSettingsProvider;

  private final Provider<SettingsManager> mApplicationSettingsProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * This is the only ApplicationSettings provider here. Its value ends up in the field that
   * FavoritesActivity itself declares.
   */
  private final Provider<ApplicationSettings> favoritesApplicationSettingsProvider;

  /**
   * Parameter order must match the order the component passes providers. Swapping the two
   * SettingsManager providers would still compile.
   */
  public FavoritesActivity_MembersInjector(
      Provider<ServerApiCoroutinesService> mServerApiServiceProvider,
      Provider<SettingsManager> applicationSettingsProvider,
      Provider<SettingsManager> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ApplicationSettings> favoritesApplicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.favoritesApplicationSettingsProvider = favoritesApplicationSettingsProvider;
  }

  /**
   * Does the same as the constructor, with the same parameter order.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<ServerApiCoroutinesService> mServerApiServiceProvider,
      Provider<SettingsManager> applicationSettingsProvider,
      Provider<SettingsManager> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider, Provider<Picasso> mPicassoProvider,
      Provider<ApplicationSettings> favoritesApplicationSettingsProvider) {
    return new FavoritesActivity_MembersInjector(mServerApiServiceProvider, applicationSettingsProvider, mApplicationSettingsProvider, cartManagerProvider, mTimerManagerProvider, mPicassoProvider, favoritesApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Each provider's get() is called here, once per injection. The results are not cached in this
    // injector.
    BaseActivity_MembersInjector.injectServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectSettingsManager(instance, applicationSettingsProvider.get());
    // This is a separate get() on a second SettingsManager provider. Whether it returns the same
    // object as the one above depends on how each provider is scoped.
    NavigationActivity_MembersInjector.injectSettingsManager(instance, mApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    // Only the last two writes touch fields declared in FavoritesActivity; the earlier ones reuse
    // the base-class injectors.
    injectMPicasso(instance, mPicassoProvider.get());
    injectMApplicationSettings(instance, favoritesApplicationSettingsProvider.get());
  }

  /**
   * The static setters can be called alone to replace a single field without running the full
   * injection.
   */
  public static void injectMPicasso(FavoritesActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMApplicationSettings(FavoritesActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
