/*
 * Dagger members injector that fills NavigationActivity's injected fields from providers.
 * injectMembers first sets the two base-class fields through BaseActivity_MembersInjector, then
 * this class's three fields through the static helpers below. Each provider's get() is called once
 * per injection.
 */
package com.mirevia.sushimarket.screens.navigation;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * Second ApplicationSettings provider: the first feeds the base class field, this one the
   * subclass's own mApplicationSettings, so both fields receive a value.
   */
  private final Provider<ApplicationSettings> mApplicationSettingsProvider2;

  private final Provider<Basket> mBasketProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  public NavigationActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider2, Provider<Basket> mBasketProvider,
      Provider<TimerManager> mTimerManagerProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mApplicationSettingsProvider2 = mApplicationSettingsProvider2;
    this.mBasketProvider = mBasketProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
  }

  /**
   * Static factory that passes its providers straight to the constructor, in the same order.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider2,
      Provider<Basket> mBasketProvider, Provider<TimerManager> mTimerManagerProvider) {
    return new NavigationActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, mApplicationSettingsProvider2, mBasketProvider, mTimerManagerProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Base-class fields are set before this class's own fields.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider2.get());
    injectMBasket(instance, mBasketProvider.get());
    injectMTimerManager(instance, mTimerManagerProvider.get());
  }

  /**
   * The static helpers write the package-private fields directly, which works because this class
   * shares their package; being static, other injectors can call them too.
   */
  public static void injectMApplicationSettings(NavigationActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMBasket(NavigationActivity instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }

  public static void injectMTimerManager(NavigationActivity instance, TimerManager mTimerManager) {
    instance.mTimerManager = mTimerManager;
  }
}
