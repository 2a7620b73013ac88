/*
 * Fills a MenuActivity's injected fields in the order BaseActivity fields, NavigationActivity
 * fields, then its own gson. The inherited fields are set through the static methods of
 * BaseActivity_MembersInjector and NavigationActivity_MembersInjector; only gson has a setter
 * here. Six providers come in through create and are held until injectMembers asks each one for a
 * single value.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import com.google.gson.Gson;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MenuActivity_MembersInjector implements MembersInjector<MenuActivity> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * settingsManagerProvider and settingsManagerProvider2 feed two separate fields, one set by the
   * BaseActivity injector and one by the NavigationActivity injector; each is asked separately, so
   * whether both fields hold the same object depends on how SettingsManager is bound.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider2;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private final Provider<Gson> gsonProvider;

  private MenuActivity_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider2,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider, Provider<Gson> gsonProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.settingsManagerProvider2 = settingsManagerProvider2;
    this.cartManagerProvider = cartManagerProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(MenuActivity instance) {
    BaseActivity_MembersInjector.injectServerApiService(instance, serverApiServiceProvider.get());
    BaseActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    // Uses the second SettingsManager provider; swapping it with the first would still compile
    // because both have the same type, so the argument order in create matters.
    NavigationActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider2.get());
    NavigationActivity_MembersInjector.injectCartManager(instance, cartManagerProvider.get());
    NavigationActivity_MembersInjector.injectMTimerManager(instance, mTimerManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<MenuActivity> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider2,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider, Provider<Gson> gsonProvider) {
    return new MenuActivity_MembersInjector(serverApiServiceProvider, settingsManagerProvider, settingsManagerProvider2, cartManagerProvider, mTimerManagerProvider, gsonProvider);
  }

  /**
   * Single assignment of the activity's own gson field, also callable on its own.
   */
  public static void injectGson(MenuActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
