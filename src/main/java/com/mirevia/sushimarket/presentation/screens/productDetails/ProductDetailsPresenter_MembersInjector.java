package com.mirevia.sushimarket.presentation.screens.productDetails;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets only the settingsManager field of ProductDetailsPresenter. The value is fetched fresh from
 * the provider on every injectMembers call.
 */
public final class ProductDetailsPresenter_MembersInjector implements MembersInjector<ProductDetailsPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private ProductDetailsPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(ProductDetailsPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<ProductDetailsPresenter> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new ProductDetailsPresenter_MembersInjector(settingsManagerProvider);
  }

  /**
   * Can be called directly, for example from a test, to set the field without a provider.
   */
  public static void injectSettingsManager(ProductDetailsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
