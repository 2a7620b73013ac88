/*
 * Sets the three injected fields of ConfirmationPresenter: the server API service, the application
 * settings and the timer manager. A caller builds it through create or the constructor, with one
 * provider per field. injectMembers asks each provider for a value at call time and passes it to
 * the matching static setter, which writes the field directly, so those fields must be reachable
 * from this package. Nothing is cached, so each injectMembers call gets whatever the providers
 * return at that moment.
 */
package com.mirevia.sushimarket.screens.confirmation;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationPresenter_MembersInjector implements MembersInjector<ConfirmationPresenter> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<TimerManager> timerManagerProvider;

  public ConfirmationPresenter_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<ConfirmationPresenter> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new ConfirmationPresenter_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, timerManagerProvider);
  }

  /**
   * The three writes run in field order; if a provider throws, the fields after it keep their
   * previous values.
   */
  @Override
  public void injectMembers(ConfirmationPresenter instance) {
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  /**
   * Static, so a component that already holds a value can set this one field without going through
   * a provider.
   */
  public static void injectMServerApiService(ConfirmationPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(ConfirmationPresenter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectTimerManager(ConfirmationPresenter instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }
}
