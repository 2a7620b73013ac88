/*
 * Gives a DevPresenter its settings manager. create stores a single provider, and injectMembers
 * asks it for a value on each call and writes that value straight into the presenter's field
 * through injectSettingsManager. That setter can also be called directly with a value already in
 * hand.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DevPresenter_MembersInjector implements MembersInjector<DevPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private DevPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(DevPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<DevPresenter> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new DevPresenter_MembersInjector(settingsManagerProvider);
  }

  public static void injectSettingsManager(DevPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
