/*
 * Sets four dependencies on an existing LoginPresenter. Each provider stored at construction is
 * queried once per injectMembers call, and the results go through static setters that write the
 * presenter's fields.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.login;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the login presenter's four fields after construction. Unlike the confirmation presenter, it
 * gets no GalvenorUtils. The fields are assigned directly, so they must stay non-private.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Only the providers are held, so nothing is fetched until injectMembers runs, and each run
   * fetches again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public LoginPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    // Returns the same injector the constructor would build, typed as the MembersInjector
    // interface.
    return new LoginPresenter_MembersInjector(contextProvider, serverApiServiceProvider, applicationSettingsProvider, timerManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // The order is context, server API, settings, then timer. If a get call throws, the fields set
    // before it remain assigned and the remaining fields keep their previous values.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  /**
   * Each static setter assigns one field directly and can be called without an injector instance
   * to replace just that field.
   */
  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(LoginPresenter instance,
      ServerApiCoroutinesService serverApiService) {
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
