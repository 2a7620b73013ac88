/*
 * Injects a CartActivity's dependencies along its class chain: first the two fields declared for
 * BaseActivity, then the three for NavigationActivity, then CartActivity's own
 * mApplicationSettings. injectMembers takes one value per provider and delegates the inherited
 * fields to BaseActivity_MembersInjector and NavigationActivity_MembersInjector. Only the
 * CartActivity field setter lives here. ApplicationSettings appears three times because three
 * distinct fields need it, each fed by its own provider.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  /**
   * Feeds NavigationActivity's mApplicationSettings, not the BaseActivity field fed by
   * applicationSettingsProvider.
   */
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  /**
   * Feeds the field declared on CartActivity itself. With three providers of the same type, the
   * constructor's argument order is the only thing tying each to its field, so swapping two would
   * still compile.
   */
  private final Provider<ApplicationSettings> mApplicationSettingsProvider2;

  public CartActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider2) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.mApplicationSettingsProvider2 = mApplicationSettingsProvider2;
  }

  public static MembersInjector<CartActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider2) {
    return new CartActivity_MembersInjector(mServerApiServiceProvider, applicationSettingsProvider, mApplicationSettingsProvider, cartManagerProvider, mTimerManagerProvider, mApplicationSettingsProvider2);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // Superclass fields are set before the subclass field. Each get() is a separate request, so
    // the three settings values are one shared object only if the binding's scope makes them so.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectApplicationSettings(instance, applicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    NavigationActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider2.get());
  }

  public static void injectMApplicationSettings(CartActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
