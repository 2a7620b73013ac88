/*
 * Sets the four injected fields of OrdersHistoryPresenter from Dagger providers. injectMembers
 * takes one value from each provider, in the order Context, ApplicationSettings, ServerApiService,
 * Basket, and writes it through the static setters, which assign the package-visible fields
 * directly. The providers are captured once by the constructor or create and reused for every
 * presenter this injector fills.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersHistoryPresenter_MembersInjector
    implements MembersInjector<OrdersHistoryPresenter> {
  private final Provider<Context> mContextProvider;
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;
  private final Provider<ServerApiService> mServerApiServiceProvider;
  private final Provider<Basket> mBasketProvider;

  public OrdersHistoryPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<Basket> mBasketProvider) {
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mBasketProvider = mBasketProvider;
  }

  public static MembersInjector<OrdersHistoryPresenter> create(Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<Basket> mBasketProvider) {
    return new OrdersHistoryPresenter_MembersInjector(mContextProvider, mApplicationSettingsProvider, mServerApiServiceProvider, mBasketProvider);
  }

  /**
   * Each call asks every provider again, so whether presenters share a value depends on how that
   * provider is scoped.
   */
  @Override
  public void injectMembers(OrdersHistoryPresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMBasket(instance, mBasketProvider.get());
  }

  /**
   * The static setters let one field be assigned on its own, without touching the other providers.
   */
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

  public static void injectMBasket(OrdersHistoryPresenter instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }
}
