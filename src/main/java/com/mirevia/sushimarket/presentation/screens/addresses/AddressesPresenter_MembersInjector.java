/*
 * Injects a context, a cart manager, a settings manager and a server API service into an
 * AddressesPresenter under Dagger's MembersInjector contract. create is the only way in; it passes
 * the four providers to the private constructor, which keeps them unchanged. injectMembers later
 * reads each provider once and writes the result through the static setter of the same name, in
 * the order context, cart, settings, server API. Each static setter is a plain field assignment on
 * the presenter and does no checks.
 */
package com.mirevia.sushimarket.presentation.screens.addresses;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddressesPresenter_MembersInjector implements MembersInjector<AddressesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Nothing is resolved here; providers are queried only when injectMembers is called, so one
   * injector can fill many presenters.
   */
  private AddressesPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(AddressesPresenter instance) {
    // If a provider fails partway, the later fields stay unset; for example, an exception from
    // cartManagerProvider leaves settingsManager and serverApiService untouched.
    injectContext(instance, contextProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<AddressesPresenter> create(Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new AddressesPresenter_MembersInjector(contextProvider, cartManagerProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  public static void injectContext(AddressesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectCartManager(AddressesPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectSettingsManager(AddressesPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(AddressesPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
