/*
 * Fills the two injectable fields of a DeleteAccountPresenter, the application settings and the
 * server API service. The injectMembers path reads one value from each stored provider on every
 * call. The static inject methods instead assign a value the caller already holds, so a component
 * can fill the presenter without keeping providers. Both write the fields directly, so those
 * fields cannot be private in the presenter.
 */
package com.mirevia.sushimarket.screens.deleteaccount;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteAccountPresenter_MembersInjector implements MembersInjector<DeleteAccountPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public DeleteAccountPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<DeleteAccountPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new DeleteAccountPresenter_MembersInjector(applicationSettingsProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(DeleteAccountPresenter instance) {
    // get() runs on every injection, so whether presenters share one instance depends on the
    // provider's own scoping; settings are always set before the API service.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static void injectApplicationSettings(DeleteAccountPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(DeleteAccountPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
