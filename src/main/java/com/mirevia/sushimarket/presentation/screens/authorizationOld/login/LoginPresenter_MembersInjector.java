/*
 * Dagger members injector that fills four fields of a LoginPresenter: the Android Context, the
 * coroutine server API service, the SettingsManager and the TimerManager. create wraps the four
 * providers, and injectMembers asks each provider for a value and hands it to the matching static
 * setter, in the order context, server API, settings, timer. The static setters can also be called
 * on their own.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.login;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<TimerManager> timerManagerProvider;

  /**
   * Private, so instances come only from create; the four providers are kept for every later
   * injectMembers call.
   */
  private LoginPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<TimerManager> timerManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call runs get() again, so whether presenters share an object or get a fresh one depends
    // on the binding behind each provider.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  public static MembersInjector<LoginPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<TimerManager> timerManagerProvider) {
    return new LoginPresenter_MembersInjector(contextProvider, serverApiServiceProvider, settingsManagerProvider, timerManagerProvider);
  }

  /**
   * The setters write the presenter's fields directly with no null check, so a null argument is
   * stored as is.
   */
  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(LoginPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(LoginPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTimerManager(LoginPresenter instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }
}
