/*
 * Writes Context, settings manager, coroutine-based server API service and cart manager into a
 * SplashPresenter from four Dagger providers. create captures the providers in final fields.
 * injectMembers pulls one value from each provider and hands it to the matching static setter, and
 * each setter assigns a single presenter field directly. The set and order of dependencies match
 * the repeat-order injector, so the two presenters receive the same kinds of collaborators.
 */
package com.mirevia.sushimarket.presentation.screens.splash;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Private, so instances come only through create, which takes the providers in the same order as
   * this constructor: Context, settings, API service, cart.
   */
  private SplashPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  /**
   * Nothing is checked for null here; a null instance fails at the first field assignment in
   * injectContext, after the Context provider has already been queried.
   */
  @Override
  public void injectMembers(SplashPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<SplashPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    return new SplashPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider, cartManagerProvider);
  }

  public static void injectContext(SplashPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(SplashPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(SplashPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectCartManager(SplashPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
