/*
 * Fills the context, settings manager and server API service fields of an existing
 * PaymentStatusPresenter. create keeps three providers, and injectMembers reads each one and hands
 * the value to its static setter, in the order context, settings, server API. Each setter writes
 * one field directly, so the presenter's fields must be visible from this package.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentStatusPresenter_MembersInjector implements MembersInjector<PaymentStatusPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * The constructor is private, so injectors come from create, which takes the providers in the
   * same order as this constructor.
   */
  private PaymentStatusPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(PaymentStatusPresenter instance) {
    // Each call reads the provider again rather than reusing an earlier value, so injecting a
    // presenter twice replaces the fields.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<PaymentStatusPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new PaymentStatusPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  public static void injectContext(PaymentStatusPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * Like the other setters, it can be used directly to place a chosen SettingsManager into a
   * presenter.
   */
  public static void injectSettingsManager(PaymentStatusPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(PaymentStatusPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
