/*
 * Sets the presenter's SettingsManager and ServerApiService fields from providers. injectMembers
 * asks each provider for a value at the moment of injection and writes it through the static
 * helpers. A component can also call those helpers directly, without building an injector.
 */
package com.mirevia.sushimarket.presentation.screens.inviteFriend;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InviteFriendPresenter_MembersInjector
    implements MembersInjector<InviteFriendPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiService> mServerServiceProvider;

  private InviteFriendPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.mServerServiceProvider = mServerServiceProvider;
  }

  @Override
  public void injectMembers(InviteFriendPresenter instance) {
    // The two assignments are independent, since each writes one field and reads nothing from the
    // instance.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectMServerService(instance, mServerServiceProvider.get());
  }

  public static MembersInjector<InviteFriendPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> mServerServiceProvider) {
    return new InviteFriendPresenter_MembersInjector(settingsManagerProvider, mServerServiceProvider);
  }

  public static void injectSettingsManager(InviteFriendPresenter instance,
      SettingsManager settingsManager) {
    // Writes the field directly, so the field must stay non-private and in this package.
    instance.settingsManager = settingsManager;
  }

  public static void injectMServerService(InviteFriendPresenter instance,
      ServerApiService mServerService) {
    instance.mServerService = mServerService;
  }
}
