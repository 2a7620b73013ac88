/*
 * Hands a PaymentMethodsPresenter its Android Context, application settings, server API service
 * and basket. The four providers are captured by the constructor or create and left untouched
 * until injectMembers runs. That call queries each provider once, in declaration order, and
 * assigns the result to the matching package-visible field. The static inject methods each perform
 * one of those assignments, so a field can be set or replaced without going through the providers.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.paymentMethods;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector implements MembersInjector<PaymentMethodsPresenter> {
  /**
   * Which Context this yields is decided by the provider's binding, not by this class. The
   * presenter holds that reference for as long as the field is not reassigned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<Basket> basketProvider;

  public PaymentMethodsPresenter_MembersInjector(Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider, Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider, Provider<ServerApiService> serverApiServiceProvider, Provider<Basket> basketProvider) {
      return new PaymentMethodsPresenter_MembersInjector(contextProvider, applicationSettingsProvider, serverApiServiceProvider, basketProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    // Context comes first, then settings, API service and basket. Each value is fetched fresh from
    // its provider on every call.
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  /**
   * The value is assigned without a null check, and a null instance throws NullPointerException
   * here.
   */
  public static void injectContext(PaymentMethodsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplicationSettings(PaymentMethodsPresenter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(PaymentMethodsPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectBasket(PaymentMethodsPresenter instance, Basket basket) {
    instance.basket = basket;
  }
}
