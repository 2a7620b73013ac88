/*
 * Sets the two injected fields of InviteFriendPresenter, the settings and the server API service,
 * from Dagger providers. injectMembers takes one value from each provider per call and passes it
 * to a static setter that writes the field directly. InviteFriendPresenter's constructor triggers
 * this through the app component, so both fields are ready before the presenter sends its first
 * request.
 */
package com.mirevia.sushimarket.screens.invitefriend;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteFriendPresenter_MembersInjector implements MembersInjector<InviteFriendPresenter> {
  // Held as providers; each injectMembers call takes a new get from each one.
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerServiceProvider;

  public InviteFriendPresenter_MembersInjector(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerServiceProvider = mServerServiceProvider;
  }

  public static MembersInjector<InviteFriendPresenter> create(
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    // Static factory with the same effect as the constructor.
    return new InviteFriendPresenter_MembersInjector(mApplicationSettingsProvider, mServerServiceProvider);
  }

  @Override
  public void injectMembers(InviteFriendPresenter instance) {
    // Settings are assigned before the API service; neither setter reads the other field, so the
    // order does not change the result.
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerService(instance, mServerServiceProvider.get());
  }

  public static void injectMApplicationSettings(InviteFriendPresenter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerService(InviteFriendPresenter instance,
      ServerApiService mServerService) {
    instance.mServerService = mServerService;
  }
}
