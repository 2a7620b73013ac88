/*
 * Fills a RegistrationPresenter's context, settings manager and server API service fields from
 * three providers. injectMembers reads each provider once per call, in the order context, settings
 * manager, server API service, and passes each value to a static setter. The setters can also be
 * called directly with a ready value.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.registration;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * The constructor is private, so instances come only from create; the providers are only stored
   * here and are not read until injectMembers runs.
   */
  private RegistrationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new RegistrationPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    // Every call asks each provider again, so whether two presenters get the same object depends
    // on the providers, not on this class.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  /**
   * Each setter assigns the presenter's field directly, without a null check, so the field must be
   * accessible from this package.
   */
  public static void injectContext(RegistrationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(RegistrationPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(RegistrationPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
