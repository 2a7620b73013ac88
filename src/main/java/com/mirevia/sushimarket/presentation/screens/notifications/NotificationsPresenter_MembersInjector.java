/*
 * Fills NotificationsPresenter's settings manager and server service fields from two providers.
 * create stores the providers. injectMembers calls get() on each, settings manager first, and
 * writes the values through the static inject methods, which can also set one field directly.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private NotificationsPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new NotificationsPresenter_MembersInjector(settingsManagerProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    // Both fields must be set before the presenter issues a request, since getNextNotifications
    // reads settingsManager for the session and mServerApiService for the call.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectSettingsManager(NotificationsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectMServerApiService(NotificationsPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
