/*
 * Fills an OnlinePaymentConfirmationPresenter's context, settings, server API service and basket
 * fields. injectMembers calls get on each provider once and writes the results through one static
 * helper per field, with the basket last.
 */
package com.mirevia.sushimarket.screens.ordering;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlinePaymentConfirmationPresenter_MembersInjector implements MembersInjector<OnlinePaymentConfirmationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  /**
   * The basket provider is the one dependency this presenter has beyond the card payment
   * presenter's three.
   */
  private final Provider<Basket> basketProvider;

  public OnlinePaymentConfirmationPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.basketProvider = basketProvider;
  }

  /**
   * Builds an injector that only holds the four providers; no provider is called until
   * injectMembers.
   */
  public static MembersInjector<OnlinePaymentConfirmationPresenter> create(
      Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    return new OnlinePaymentConfirmationPresenter_MembersInjector(contextProvider, applicationSettingsProvider, serverApiServiceProvider, basketProvider);
  }

  /**
   * The fields are set on an already constructed presenter, so code in its constructor cannot rely
   * on values from this injector.
   */
  @Override
  public void injectMembers(OnlinePaymentConfirmationPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectContext(OnlinePaymentConfirmationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplicationSettings(OnlinePaymentConfirmationPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(OnlinePaymentConfirmationPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Writes the field directly, so the basket field must stay visible from this package.
   */
  public static void injectBasket(OnlinePaymentConfirmationPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
