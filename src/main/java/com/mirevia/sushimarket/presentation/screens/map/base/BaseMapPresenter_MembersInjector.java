/*
 * Fills the settingsManager field of a BaseMapPresenter, whatever its view type, from a
 * SettingsManager provider. The delivery and pickup presenter injectors call the static
 * injectSettingsManager directly, so for those subclasses the base-class field is set in this one
 * place.
 */
package com.mirevia.sushimarket.presentation.screens.map.base;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import moxy.MvpView;

public final class BaseMapPresenter_MembersInjector<View extends MvpView> implements MembersInjector<BaseMapPresenter<View>> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private BaseMapPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(BaseMapPresenter<View> instance) {
    // The provider is asked again on every call, so each presenter gets whatever get() returns at
    // that moment.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static <View extends MvpView> MembersInjector<BaseMapPresenter<View>> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new BaseMapPresenter_MembersInjector<View>(settingsManagerProvider);
  }

  public static <View extends MvpView> void injectSettingsManager(BaseMapPresenter<View> instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
