/*
 * Injects AboutActivity in two layers: first the BaseActivity fields through
 * BaseActivity_MembersInjector, then AboutActivity's own mApplicationSettings field. The subclass
 * field gets its own ApplicationSettings provider, separate from the one used for the base-class
 * setter, so there are two providers of the same type.
 */
package com.mirevia.sushimarket.screens.about;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<ApplicationSettings> mActivityApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  /**
   * The constructor takes its parameters in a different order from the field declarations. create
   * passes them through in the constructor's order, so callers must match it.
   */
  public AboutActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mActivityApplicationSettingsProvider) {
    this.mActivityApplicationSettingsProvider = mActivityApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> mActivityApplicationSettingsProvider) {
    return new AboutActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, mActivityApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The base-class fields are set first, before the subclass field.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    // This sets the field declared in AboutActivity, which is the one setCityField reads.
    injectMApplicationSettings(instance, mActivityApplicationSettingsProvider.get());
  }

  public static void injectMApplicationSettings(AboutActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
