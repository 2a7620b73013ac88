/*
 * Writes three dependencies into a BonusesPresenter: context, server API service and application
 * settings. The providers are kept from construction. Every injectMembers call takes one value
 * from each, in the order context, service, settings, and assigns it through the static inject
 * methods. Each static method sets one field with no checks, so a null from a provider is stored
 * as is.
 */
package com.mirevia.sushimarket.presentation.screens.bonuses;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusesPresenter_MembersInjector implements MembersInjector<BonusesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public BonusesPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<BonusesPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new BonusesPresenter_MembersInjector(contextProvider, serverApiServiceProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(BonusesPresenter instance) {
    // The assignments run in a fixed order but do not depend on each other; if a later provider's
    // get() throws, the earlier fields are already set.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectContext(BonusesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(BonusesPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationSettings(BonusesPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
