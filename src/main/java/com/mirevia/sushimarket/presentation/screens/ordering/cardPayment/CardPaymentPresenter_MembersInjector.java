/*
 * Fills four dependency fields of a CardPaymentPresenter: a context, a settings manager and two
 * API services, with ServerApiService stored as serverApiServiceOld and ServerApiCoroutinesService
 * as serverApiService. create builds the injector around the four providers, injectMembers takes
 * one value from each and passes it to the matching static setter, and each setter writes a single
 * field directly.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.cardPayment;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CardPaymentPresenter_MembersInjector implements MembersInjector<CardPaymentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiService> serverApiServiceOldProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Private, so instances come only from create; no provider is queried here.
   */
  private CardPaymentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> serverApiServiceOldProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceOldProvider = serverApiServiceOldProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(CardPaymentPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiServiceOld(instance, serverApiServiceOldProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<CardPaymentPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> serverApiServiceOldProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new CardPaymentPresenter_MembersInjector(
        contextProvider, settingsManagerProvider, serverApiServiceOldProvider, serverApiServiceProvider);
  }

  public static void injectContext(CardPaymentPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(CardPaymentPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The two service setters take distinct types, so swapping the two service providers in create
   * fails to compile rather than mixing up the fields.
   */
  public static void injectServerApiServiceOld(CardPaymentPresenter instance,
      ServerApiService serverApiServiceOld) {
    instance.serverApiServiceOld = serverApiServiceOld;
  }

  public static void injectServerApiService(CardPaymentPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
