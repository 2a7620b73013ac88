/*
 * Sets an OffersPresenter's settings and server API fields from two providers, calling each
 * provider's get once per injectMembers call. injectMembers delegates to the two static inject
 * methods, which set one field each.
 */
package com.mirevia.sushimarket.screens.offers;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersPresenter_MembersInjector implements MembersInjector<OffersPresenter> {

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  /**
   * The constructor and create both take the settings provider first and the API service second.
   */
  public OffersPresenter_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<OffersPresenter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new OffersPresenter_MembersInjector(mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(OffersPresenter instance) {
    OffersPresenter_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    OffersPresenter_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMApplicationSettings(OffersPresenter instance,
      ApplicationSettings mApplicationSettings) {
    // Writes the package-private field directly, so this injector must stay in the presenter's
    // package.
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(OffersPresenter instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
