/*
 * Supplies an existing IntervalsPresenter with its context, server API service, settings manager
 * and cart manager. create stores one provider per dependency, and injectMembers pulls each once
 * per call and passes it to the matching static setter, which writes the presenter field directly.
 * Code that already has the values can call the setters one by one, and each setter overwrites
 * whatever the field held before.
 */
package com.mirevia.sushimarket.presentation.screens.intervals;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IntervalsPresenter_MembersInjector implements MembersInjector<IntervalsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private IntervalsPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(IntervalsPresenter instance) {
    // Fields are filled in the order context, server API service, settings manager, cart manager.
    // Because each setter only assigns, a provider that throws leaves the earlier fields set and
    // the later ones unchanged.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<IntervalsPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new IntervalsPresenter_MembersInjector(contextProvider, serverApiServiceProvider, settingsManagerProvider, cartManagerProvider);
  }

  public static void injectContext(IntervalsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(IntervalsPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(IntervalsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Assigns directly like the other setters, so a null cart manager is stored as it is.
   */
  public static void injectCartManager(IntervalsPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
