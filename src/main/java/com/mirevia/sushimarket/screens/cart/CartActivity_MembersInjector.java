/*
 * Dagger member injector for CartActivity. It keeps one Provider per injected field and, in
 * injectMembers, fills the fields declared by BaseActivity and NavigationActivity before
 * CartActivity's own mApplicationSettings. Each field gets its value from a get() call made at
 * injection time, so the scope of each provider decides whether instances are shared. The
 * constructor and create take the same six providers in the same order.
 */
package com.mirevia.sushimarket.screens.cart;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  /**
   * Three ApplicationSettings providers exist because BaseActivity, NavigationActivity and
   * CartActivity each declare a field of that type, and each field is filled from its own
   * provider.
   */
  private final Provider<ApplicationSettings> mBaseApplicationSettingsProvider;

  private final Provider<ApplicationSettings> mNavigationApplicationSettingsProvider;

  private final Provider<Basket> mBasketProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * Argument order must match create and the binding order of the component, since all three
   * settings providers share one type and would not be caught if swapped.
   */
  public CartActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mBaseApplicationSettingsProvider,
      Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider, Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mBaseApplicationSettingsProvider = mBaseApplicationSettingsProvider;
    this.mNavigationApplicationSettingsProvider = mNavigationApplicationSettingsProvider;
    this.mBasketProvider = mBasketProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<CartActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mBaseApplicationSettingsProvider,
      Provider<ApplicationSettings> mNavigationApplicationSettingsProvider,
      Provider<Basket> mBasketProvider, Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new CartActivity_MembersInjector(
        mServerApiServiceProvider,
        mBaseApplicationSettingsProvider,
        mNavigationApplicationSettingsProvider,
        mBasketProvider,
        mTimerManagerProvider,
        mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // Inherited fields are filled first, through the base classes' injectors, before the field
    // CartActivity declares itself.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mBaseApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(instance, mNavigationApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMBasket(instance, mBasketProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    // CartActivity's own settings field is written last.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  /**
   * Writes the field directly, which works only while CartActivity.mApplicationSettings stays
   * non-private and in this package.
   */
  public static void injectMApplicationSettings(CartActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
