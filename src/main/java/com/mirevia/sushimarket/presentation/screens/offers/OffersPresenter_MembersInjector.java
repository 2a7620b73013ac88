/*
 * Fills the three dependency fields of an OffersPresenter from providers held since construction.
 * create builds the injector, injectMembers pulls one value from each provider and hands it to a
 * static setter, and each setter writes one field directly, so the presenter must expose those
 * fields to this package.
 */
package com.mirevia.sushimarket.presentation.screens.offers;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OffersPresenter_MembersInjector implements MembersInjector<OffersPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Private, so instances come only from create; the providers are kept here and not queried until
   * injection.
   */
  private OffersPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(OffersPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<OffersPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new OffersPresenter_MembersInjector(
        contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  public static void injectContext(OffersPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(
      OffersPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(
      OffersPresenter instance, ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
