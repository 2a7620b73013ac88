/*
 * Fills the dependency fields of a NavigationActivity from five providers. create wraps the
 * providers. injectMembers then pulls one value from each provider per call and writes it into the
 * activity. The server service and the first settings manager go through
 * BaseActivity_MembersInjector into the base activity's fields. The second settings manager, the
 * cart manager and the timer manager go into NavigationActivity's own fields through the static
 * inject methods here, which a caller can also use to set a single field without building an
 * injector.
 */
package com.mirevia.sushimarket.presentation.screens.navigation;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.presentation.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Feeds the activity's own settingsManager field, apart from the provider used for the
   * base-class field; both are read on every injectMembers call.
   */
  private final Provider<SettingsManager> settingsManagerProvider2;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<TimerManager> mTimerManagerProvider;

  private NavigationActivity_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider2,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.settingsManagerProvider2 = settingsManagerProvider2;
    this.cartManagerProvider = cartManagerProvider;
    this.mTimerManagerProvider = mTimerManagerProvider;
  }

  /**
   * The only way to build an injector, since the constructor is private; the providers are stored
   * as given and not read until injectMembers runs.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider2,
      Provider<CartManager> cartManagerProvider,
      Provider<TimerManager> mTimerManagerProvider) {
    return new NavigationActivity_MembersInjector(serverApiServiceProvider, settingsManagerProvider, settingsManagerProvider2, cartManagerProvider, mTimerManagerProvider);
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // Base-class fields are set before the subclass fields, and get() is called on every provider
    // each time an activity is injected, so the values follow whatever scope each provider has.
    BaseActivity_MembersInjector.injectServerApiService(instance, serverApiServiceProvider.get());
    BaseActivity_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider2.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectMTimerManager(instance, mTimerManagerProvider.get());
  }

  public static void injectSettingsManager(NavigationActivity instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCartManager(NavigationActivity instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectMTimerManager(NavigationActivity instance, TimerManager mTimerManager) {
    instance.mTimerManager = mTimerManager;
  }
}
