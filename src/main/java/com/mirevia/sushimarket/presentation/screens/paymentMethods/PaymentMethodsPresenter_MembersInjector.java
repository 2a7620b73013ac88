/*
 * Fills the dependency fields of a PaymentMethodsPresenter from four Dagger providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers
 * runs, which calls get() once on each provider for every instance it injects. Three values go
 * through the BasePaymentMethodPresenter_MembersInjector setters, so each field the base presenter
 * declares is set by that class's own static method. The fourth value, ServerApiService, is
 * written here directly.
 */
package com.mirevia.sushimarket.presentation.screens.paymentMethods;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePaymentMethodPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector
    implements MembersInjector<PaymentMethodsPresenter> {
  private final Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public PaymentMethodsPresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.serverApiCoroutinesServiceProvider = serverApiCoroutinesServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(
      Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new PaymentMethodsPresenter_MembersInjector(serverApiCoroutinesServiceProvider, applicationSettingsProvider, contextProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {
    // Base-class members are set first and the subclass field last. Whether each get() returns a
    // shared or a fresh object depends on how that provider is scoped.
    BasePaymentMethodPresenter_MembersInjector.injectServerApiCoroutinesService(instance, serverApiCoroutinesServiceProvider.get());
    BasePaymentMethodPresenter_MembersInjector.injectApplicationSettings(instance, applicationSettingsProvider.get());
    BasePaymentMethodPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  /**
   * Static, so a component that already holds a ServerApiService can set the field without
   * building this injector. It writes the field directly, so the field must be visible from this
   * package.
   */
  public static void injectServerApiService(
      PaymentMethodsPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
