/*
 * Sets the four injected fields of LoginPresenter: the context, the server API service, the
 * application settings and the timer manager. create or the constructor stores one provider per
 * field. injectMembers asks each provider for a value at call time and passes it to the matching
 * static setter, which writes the field directly. The static setters also let a component set a
 * single field with a value it already holds.
 */
package com.mirevia.sushimarket.screens.login;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are held, not resolved. Each get happens inside injectMembers, so a provider that
   * creates new objects yields a new one for each injection.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public LoginPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new LoginPresenter_MembersInjector(contextProvider, serverApiServiceProvider, applicationSettingsProvider, timerManagerProvider);
  }

  /**
   * Writes in field order, context first; if a provider throws, the fields after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  /**
   * There is no null check here, so a null from a provider is written as is.
   */
  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(LoginPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationSettings(LoginPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectTimerManager(LoginPresenter instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }
}
