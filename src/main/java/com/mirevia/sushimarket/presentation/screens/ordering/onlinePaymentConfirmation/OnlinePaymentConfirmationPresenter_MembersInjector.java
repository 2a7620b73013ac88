/*
 * Fills three fields of an OnlinePaymentConfirmationPresenter that was constructed elsewhere,
 * taking each value from a javax.inject Provider. The constructor or create stores the providers.
 * injectMembers then calls get on each provider and writes the results through the static inject
 * methods, in the order context, settings, API service. Those static methods assign directly to
 * the presenter's fields, so the fields must stay visible from this package.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.onlinePaymentConfirmation;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnlinePaymentConfirmationPresenter_MembersInjector implements MembersInjector<OnlinePaymentConfirmationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public OnlinePaymentConfirmationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<OnlinePaymentConfirmationPresenter> create(
      Provider<Context> contextProvider, Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new OnlinePaymentConfirmationPresenter_MembersInjector(contextProvider, applicationSettingsProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(OnlinePaymentConfirmationPresenter instance) {
    // Each call asks its provider again. Whether the presenter receives a shared object or a new
    // one depends on how that provider was set up.
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  // Static, so a single field can be set without an injector instance. Neither argument is
  // checked, so a null instance throws a NullPointerException.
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
}
