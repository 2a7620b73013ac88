/*
 * Builds an OrderDetailsViewModel from four providers captured at creation. create stores the
 * providers, get asks each one for a value and passes them in order to newInstance, and
 * newInstance calls the view model constructor; it can also be called directly when the four
 * values are already at hand.
 */
package com.mirevia.sushimarket.presentation.screens.order.details;

import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderDetailsViewModel_Factory implements Factory<OrderDetailsViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Private, so the factory is obtained only through create; no provider is queried here.
   */
  private OrderDetailsViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.stringProvider = stringProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public OrderDetailsViewModel get() {
    return newInstance(
        stringProvider.get(),
        serverApiServiceProvider.get(),
        settingsManagerProvider.get(),
        cartManagerProvider.get());
  }

  public static OrderDetailsViewModel_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new OrderDetailsViewModel_Factory(
        stringProvider, serverApiServiceProvider, settingsManagerProvider, cartManagerProvider);
  }

  /**
   * Argument order must match the constructor: string provider, coroutine API service, settings
   * manager, then cart manager.
   */
  public static OrderDetailsViewModel newInstance(
      StringProvider stringProvider,
      ServerApiCoroutinesService serverApiService,
      SettingsManager settingsManager,
      CartManager cartManager) {
    return new OrderDetailsViewModel(
        stringProvider, serverApiService, settingsManager, cartManager);
  }
}
