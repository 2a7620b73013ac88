/*
 * Sets the four injectable fields of a ProfilePresenter from providers fixed at construction.
 * injectMembers asks each provider for one value per call and assigns the context, settings,
 * Retrofit and server API service in that order, each through a public static setter. The
 * presenter's server calls, compression and photo upload read these fields, so injection has to
 * finish before any of them runs.
 */
package com.mirevia.sushimarket.screens.profile;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public ProfilePresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.retrofitProvider = retrofitProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new ProfilePresenter_MembersInjector(
        mContextProvider,
        mApplicationSettingsProvider,
        retrofitProvider,
        mServerApiServiceProvider);
  }

  /**
   * No checks are made: whatever each provider returns, including null, is written straight into
   * the field.
   */
  @Override
  public void injectMembers(ProfilePresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  /**
   * The static setters write package-visible fields directly, so each can be used on its own
   * without an injector instance.
   */
  public static void injectMContext(ProfilePresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMApplicationSettings(
      ProfilePresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectRetrofit(ProfilePresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectMServerApiService(
      ProfilePresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
