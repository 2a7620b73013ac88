/*
 * Sets the settings manager and server API service on an AddressEditPresenter through Dagger's
 * MembersInjector contract. The private constructor is reached only through create, which stores
 * both providers. injectMembers pulls one value from each provider, settings first, and passes it
 * to the matching static setter. The static setters assign the fields directly and can also be
 * called on their own.
 */
package com.mirevia.sushimarket.presentation.screens.addressEdit;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddressEditPresenter_MembersInjector implements MembersInjector<AddressEditPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private AddressEditPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(AddressEditPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    // Each get() is made per injection, so the binding's scope decides whether presenters share
    // one service.
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<AddressEditPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new AddressEditPresenter_MembersInjector(settingsManagerProvider, serverApiServiceProvider);
  }

  public static void injectSettingsManager(AddressEditPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(AddressEditPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
