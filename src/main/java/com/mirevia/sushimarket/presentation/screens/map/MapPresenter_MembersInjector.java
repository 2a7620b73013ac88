/*
 * Fills the four dependencies of a MapPresenter from providers. SettingsManager is written through
 * BaseMapPresenter's injector helper. Context, the coroutine server API and the cart manager are
 * written by this class's own static helpers. injectMembers reads each provider once per call and
 * assigns the results in turn.
 */
package com.mirevia.sushimarket.presentation.screens.map;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  private MapPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    // The settings manager is not written by a helper of this class but delegated to
    // BaseMapPresenter_MembersInjector. That helper must therefore keep accepting a MapPresenter.
    BaseMapPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<MapPresenter> create(
      Provider<SettingsManager> settingsManagerProvider, Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    // Providers are passed in the order the constructor takes them: settings, context, server API,
    // then cart. Each is held in a final field, so every injectMembers call reads it again.
    return new MapPresenter_MembersInjector(settingsManagerProvider, contextProvider, serverApiServiceProvider, cartManagerProvider);
  }

  public static void injectContext(MapPresenter instance, Context context) {
    // Writes the field directly, as do the next two helpers, so context, serverApiService and
    // cartManager must stay non-private and in this package.
    instance.context = context;
  }

  public static void injectServerApiService(MapPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectCartManager(MapPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
