/*
 * Fills CitiesPresenter's three @Inject fields for Dagger: it keeps one javax.inject Provider per
 * dependency, and injectMembers asks each provider for an instance and writes it through the
 * matching static setter. The fields are package-visible in CitiesPresenter, which lets this
 * class, in the same package, assign them directly.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitiesPresenter_MembersInjector implements MembersInjector<CitiesPresenter> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<CartManager> cartManagerProvider;

  public CitiesPresenter_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  public static MembersInjector<CitiesPresenter> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<CartManager> cartManagerProvider) {
    return new CitiesPresenter_MembersInjector(
        mServerApiServiceProvider, mApplicationSettingsProvider, cartManagerProvider);
  }

  @Override
  public void injectMembers(CitiesPresenter instance) {
    // Each call to injectMembers calls get() on every provider again, so whether the presenter
    // receives shared or fresh instances depends on how the providers are scoped.
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  /**
   * Static so the assignment can be done without a provider; the value is written exactly as
   * given, null included.
   */
  public static void injectMServerApiService(
      CitiesPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(
      CitiesPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectCartManager(
      CitiesPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
