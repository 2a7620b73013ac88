/*
 * Fills the injected fields of FavoritesActivity and of its parent classes from Dagger providers.
 * injectMembers calls the base-activity injectors first, then the navigation-activity ones, and
 * last the two fields declared on FavoritesActivity itself. The static inject methods let other
 * code set these two fields the same way.
 */
package com.mirevia.sushimarket.screens.favorites;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesActivity_MembersInjector
    implements MembersInjector<FavoritesActivity> {
  private final Provider<ServerApiService> serverApiServiceProvider;

  /**
   * Three separate ApplicationSettings providers feed three fields: one set through the
   * base-activity injector, one through the navigation-activity injector, and one declared on
   * FavoritesActivity.
   */
  private final Provider<ApplicationSettings> baseApplicationSettingsProvider;

  private final Provider<ApplicationSettings> navigationApplicationSettingsProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  /**
   * The providers are stored, not resolved; injectMembers calls get on each provider once per
   * injection.
   */
  public FavoritesActivity_MembersInjector(
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> baseApplicationSettingsProvider,
      Provider<ApplicationSettings> navigationApplicationSettingsProvider,
      Provider<Basket> basketProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.baseApplicationSettingsProvider = baseApplicationSettingsProvider;
    this.navigationApplicationSettingsProvider = navigationApplicationSettingsProvider;
    this.basketProvider = basketProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.picassoProvider = picassoProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  /**
   * Static factory that only forwards to the constructor, in the same argument order.
   */
  public static MembersInjector<FavoritesActivity> create(
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> baseApplicationSettingsProvider,
      Provider<ApplicationSettings> navigationApplicationSettingsProvider,
      Provider<Basket> basketProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new FavoritesActivity_MembersInjector(
        serverApiServiceProvider,
        baseApplicationSettingsProvider,
        navigationApplicationSettingsProvider,
        basketProvider,
        timerManagerProvider,
        picassoProvider,
        applicationSettingsProvider);
  }

  @Override
  public void injectMembers(FavoritesActivity instance) {
    // Parent fields are set before this class's own, going down the class hierarchy from the top.
    BaseActivity_MembersInjector.injectMServerApiService(instance, serverApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(
        instance, baseApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(
        instance, navigationApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMBasket(instance, basketProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, timerManagerProvider.get());
    injectMPicasso(instance, picassoProvider.get());
    injectMApplicationSettings(instance, applicationSettingsProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field must stay visible within this package;
   * the same holds for mApplicationSettings below.
   */
  public static void injectMPicasso(FavoritesActivity instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  /**
   * Targets the mApplicationSettings field declared on FavoritesActivity, which is separate from
   * the ones the base and navigation injectors set.
   */
  public static void injectMApplicationSettings(
      FavoritesActivity instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
