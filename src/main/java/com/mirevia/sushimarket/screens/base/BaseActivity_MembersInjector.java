/*
 * Fills the two injected fields of a BaseActivity, the server API service and the application
 * settings, from providers kept since construction. injectMembers reads each provider once and
 * passes the value to a static setter that writes the field directly. That direct write relies on
 * this class sharing BaseActivity's package, since neither field is public.
 */
package com.mirevia.sushimarket.screens.base;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public BaseActivity_MembersInjector(Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new BaseActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider);
  }

  /**
   * Neither value is null-checked here; whatever each provider returns is stored as is.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMServerApiService(instance, mServerApiServiceProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMServerApiService(BaseActivity instance,
      ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }

  public static void injectMApplicationSettings(BaseActivity instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
