/*
 * Sets CartPresenter's four injected fields from Dagger providers. create or the constructor keeps
 * one provider per field. injectMembers takes a value from each provider and assigns it through
 * the matching static method, in the order context, basket, settings, server API. The static
 * inject methods can also be called alone to set a single field. get runs on every injectMembers
 * call, so whether the same instance comes back each time depends on how that binding is scoped.
 */
package com.mirevia.sushimarket.screens.cart;

import android.content.Context;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartPresenter_MembersInjector implements MembersInjector<CartPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Basket> mBasketProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public CartPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Basket> mBasketProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.mBasketProvider = mBasketProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<CartPresenter> create(
      Provider<Context> contextProvider,
      Provider<Basket> mBasketProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new CartPresenter_MembersInjector(
        contextProvider, mBasketProvider, mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(CartPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectMBasket(instance, mBasketProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectContext(CartPresenter instance, Context context) {
    // The field is written directly, so it must be reachable from this class in the same package
    // and cannot be private.
    instance.context = context;
  }

  public static void injectMBasket(CartPresenter instance, Basket mBasket) {
    instance.mBasket = mBasket;
  }

  public static void injectMApplicationSettings(CartPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(CartPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
