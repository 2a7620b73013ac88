/*
 * Fills an OrderingPresenter's five injected fields: context, settings, saved addresses, server
 * API service and basket. injectMembers calls get on each provider once per injection and assigns
 * the fields through static helpers in a fixed order. Each helper writes one field directly, which
 * requires those fields to be non-private.
 */
package com.mirevia.sushimarket.screens.ordering;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingPresenter_MembersInjector implements MembersInjector<OrderingPresenter> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved only when
   * injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<Basket> basketProvider;

  /**
   * Constructor order must match create and the order in which callers supply the providers,
   * because several parameters are just Provider types and a swap would put the wrong object in a
   * field.
   */
  public OrderingPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.basketProvider = basketProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<OrderingPresenter> create(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    return new OrderingPresenter_MembersInjector(contextProvider, applicationSettingsProvider, applicationAddressesProvider, serverApiServiceProvider, basketProvider);
  }

  /**
   * The address source is injected between the settings and the API service. The assignment order
   * only matters if a provider has side effects, because each field is written independently.
   */
  @Override
  public void injectMembers(OrderingPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectContext(OrderingPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplicationSettings(OrderingPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  /**
   * Sets the address store, which only this ordering presenter receives among the presenters
   * shown.
   */
  public static void injectApplicationAddresses(OrderingPresenter instance,
      ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectServerApiService(OrderingPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Injecting again replaces the basket with whatever the provider returns at that time.
   */
  public static void injectBasket(OrderingPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
