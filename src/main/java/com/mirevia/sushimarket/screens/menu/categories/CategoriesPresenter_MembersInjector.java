/*
 * Dagger member injector that sets CategoriesPresenter's two injected fields from providers.
 * injectMembers takes one instance from each provider per call. The static inject methods assign
 * the fields directly, so those fields must stay accessible from this package.
 */
package com.mirevia.sushimarket.screens.menu.categories;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesPresenter_MembersInjector implements MembersInjector<CategoriesPresenter> {
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public CategoriesPresenter_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<CategoriesPresenter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new CategoriesPresenter_MembersInjector(
        mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    // Settings are assigned before the API service, each from a fresh provider get call.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  /**
   * Static setters let a generated component inject an existing presenter without creating a
   * MembersInjector.
   */
  public static void injectMApplicationSettings(
      CategoriesPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(
      CategoriesPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
