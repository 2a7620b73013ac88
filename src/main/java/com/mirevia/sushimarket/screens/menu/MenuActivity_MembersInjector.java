/*
 * Fills a MenuActivity's injected fields from six providers. The constructor and create only store
 * the providers, and nothing is resolved until injectMembers runs. That method fetches one value
 * from each provider and passes it to the setters of BaseActivity_MembersInjector and
 * NavigationActivity_MembersInjector. It then sets MenuActivity's own mApplicationSettings field.
 * Three of the providers have the same ApplicationSettings type but feed three different fields.
 */
package com.mirevia.sushimarket.screens.menu;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  /**
   * This provider and the next have the same type as mApplicationSettingsProvider, but each one
   * feeds a different field. Whether they return the same object depends on how they were bound,
   * not on this class.
   */
  private final Provider<ApplicationSettings> baseApplicationSettingsProvider;

  private final Provider<ApplicationSettings> navigationApplicationSettingsProvider;

  private final Provider<Basket> mBasketProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * The providers are only stored here. Their get() is deferred until injectMembers, so creating
   * this injector has no cost and triggers no dependency.
   */
  public MenuActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> baseApplicationSettingsProvider,
      Provider<ApplicationSettings> navigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.baseApplicationSettingsProvider = baseApplicationSettingsProvider;
    this.navigationApplicationSettingsProvider = navigationApplicationSettingsProvider;
    this.mBasketProvider = mBasketProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  /**
   * This factory passes its arguments straight to the constructor. Because three parameters share
   * the ApplicationSettings type, swapping them would still compile but would put values into the
   * wrong fields.
   */
  public static MembersInjector<MenuActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> baseApplicationSettingsProvider,
      Provider<ApplicationSettings> navigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new MenuActivity_MembersInjector(
        mServerApiServiceProvider,
        baseApplicationSettingsProvider,
        navigationApplicationSettingsProvider,
        mBasketProvider,
        mTimerManagerProvider,
        mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    // The base-level fields are set first, then the navigation-level ones, then MenuActivity's own
    // field. Each provider's get() is called exactly once per injectMembers call.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(
        instance, baseApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(
        instance, navigationApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMBasket(instance, mBasketProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    // MenuActivity's field is assigned directly, which needs package-private or wider access on
    // mApplicationSettings.
    instance.mApplicationSettings = mApplicationSettingsProvider.get();
  }

  /**
   * This sets only MenuActivity's own field and leaves the inherited ApplicationSettings fields
   * untouched.
   */
  public static void injectMApplicationSettings(
      MenuActivity instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
