/*
 * Sets the server API service, settings manager and cart manager fields of an existing
 * ProfilePresenter. create keeps three providers. injectMembers reads each one in the order server
 * API, settings, cart and passes the value to a static setter that writes the presenter's field
 * directly. This means those fields must be visible from this package.
 */
package com.mirevia.sushimarket.presentation.screens.profile;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * The constructor is private, so injectors are made by create, which passes the providers in
   * this constructor's order.
   */
  private ProfilePresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Each get is called on every injectMembers call, so injecting the same presenter again
    // replaces all three fields with fresh provider results.
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CartManager> cartManagerProvider) {
    return new ProfilePresenter_MembersInjector(serverApiServiceProvider, settingsManagerProvider, cartManagerProvider);
  }

  public static void injectServerApiService(ProfilePresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(ProfilePresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * Like the other setters, this can be called directly to put a specific CartManager into a
   * presenter.
   */
  public static void injectCartManager(ProfilePresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
