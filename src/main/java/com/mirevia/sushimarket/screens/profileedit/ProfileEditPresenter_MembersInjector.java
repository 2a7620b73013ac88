/*
 * Fills ProfileEditPresenter's three injected fields from Dagger providers. injectMembers calls
 * get on each provider in turn and assigns the results through the static inject methods, which
 * write the package-visible fields directly.
 */
package com.mirevia.sushimarket.screens.profileedit;

import com.mirevia.sushimarket.application.builder.AppComponent;
import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEditPresenter_MembersInjector
    implements MembersInjector<ProfileEditPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<AppComponent> appContextProvider;

  /**
   * Providers are stored, not resolved; each injectMembers call asks them again for values.
   */
  public ProfileEditPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<AppComponent> appContextProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<ProfileEditPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<AppComponent> appContextProvider) {
    return new ProfileEditPresenter_MembersInjector(
        applicationSettingsProvider, serverApiServiceProvider, appContextProvider);
  }

  @Override
  public void injectMembers(ProfileEditPresenter instance) {
    // The order is settings, then API service, then app component; each provider's get runs once
    // per injectMembers call.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  public static void injectApplicationSettings(
      ProfileEditPresenter instance, ApplicationSettings applicationSettings) {
    // Writes the field directly, which works only because this class shares the presenter's
    // package.
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(
      ProfileEditPresenter instance, ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectAppContext(ProfileEditPresenter instance, AppComponent appContext) {
    instance.appContext = appContext;
  }
}
