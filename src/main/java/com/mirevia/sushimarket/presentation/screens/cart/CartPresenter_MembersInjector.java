/*
 * Dagger members injector for CartPresenter. It holds providers for the server API service, the
 * settings manager and the cart manager. injectMembers takes one instance from each provider and
 * writes it into the matching presenter field. The static inject methods set a single field on
 * their own. The constructor is private, so instances come only from create.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private CartPresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CartPresenter> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new CartPresenter_MembersInjector(serverApiServiceProvider, settingsManagerProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    // get() is called on every injection. Whether it returns a shared instance depends on the
    // binding's scope, not on this class.
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectServerApiService(CartPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(CartPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCartManager(CartPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
