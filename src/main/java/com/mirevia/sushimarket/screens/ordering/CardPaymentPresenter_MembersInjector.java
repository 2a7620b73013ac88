/*
 * Sets a CardPaymentPresenter's context, settings and server API service fields from three
 * providers. injectMembers calls get on each provider once and passes the result to a static
 * helper that writes one field, in the order context, settings, API service.
 */
package com.mirevia.sushimarket.screens.ordering;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPaymentPresenter_MembersInjector implements MembersInjector<CardPaymentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public CardPaymentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  /**
   * Factory that only wraps the three providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<CardPaymentPresenter> create(
      Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new CardPaymentPresenter_MembersInjector(contextProvider, applicationSettingsProvider, serverApiServiceProvider);
  }

  /**
   * Each call asks the providers again, so injecting the same presenter twice may replace its
   * fields with different instances if a provider is unscoped.
   */
  @Override
  public void injectMembers(CardPaymentPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  /**
   * Direct field writes like this one require the presenter's fields to be non-private and visible
   * from this package.
   */
  public static void injectContext(CardPaymentPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplicationSettings(CardPaymentPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(CardPaymentPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
