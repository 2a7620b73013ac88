/*
 * Dagger members injector that copies one value from each of four providers into an
 * OrdersHistoryPresenter's package-visible fields. Each call to injectMembers calls get once on
 * every provider and hands the results to the static setters. Those setters are plain assignments
 * and can also be called alone to set a single field without the providers.
 */
package com.mirevia.sushimarket.presentation.screens.ordersHistory;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersHistoryPresenter_MembersInjector implements MembersInjector<OrdersHistoryPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  public OrdersHistoryPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  /**
   * Static factory matching the constructor's argument order; no provider is resolved here.
   */
  public static MembersInjector<OrdersHistoryPresenter> create(
      Provider<Context> mContextProvider, Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    return new OrdersHistoryPresenter_MembersInjector(mContextProvider, mApplicationSettingsProvider, mServerApiServiceProvider, cartManagerProvider);
  }

  /**
   * Sets the context, settings, server API and cart manager fields in that order. Each setter
   * stores whatever its provider returned, with no null check.
   */
  @Override
  public void injectMembers(OrdersHistoryPresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static void injectMContext(OrdersHistoryPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMApplicationSettings(OrdersHistoryPresenter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(OrdersHistoryPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  /**
   * Like the other setters, this one only assigns the field and calls nothing on the presenter.
   */
  public static void injectCartManager(OrdersHistoryPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
