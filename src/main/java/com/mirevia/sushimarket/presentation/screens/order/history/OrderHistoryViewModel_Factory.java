/*
 * Builds an OrderHistoryViewModel from four providers kept since creation. create wraps the
 * providers in a factory, get reads a value from each and forwards them to newInstance, and
 * newInstance passes them straight to the view model constructor, so callers holding the values
 * can skip the providers entirely.
 */
package com.mirevia.sushimarket.presentation.screens.order.history;

import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * Private; the only way to get a factory is create, and construction does not touch any
   * provider.
   */
  private OrderHistoryViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.stringProvider = stringProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    return newInstance(
        stringProvider.get(),
        serverApiServiceProvider.get(),
        settingsManagerProvider.get(),
        cartManagerProvider.get());
  }

  public static OrderHistoryViewModel_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new OrderHistoryViewModel_Factory(
        stringProvider, serverApiServiceProvider, settingsManagerProvider, cartManagerProvider);
  }

  /**
   * Parameters follow the constructor's order: string provider, coroutine API service, settings
   * manager, cart manager.
   */
  public static OrderHistoryViewModel newInstance(
      StringProvider stringProvider,
      ServerApiCoroutinesService serverApiService,
      SettingsManager settingsManager,
      CartManager cartManager) {
    return new OrderHistoryViewModel(
        stringProvider, serverApiService, settingsManager, cartManager);
  }
}
