/*
 * Copies PromoPresenter's three dependencies from their providers into its package-private fields.
 * injectMembers asks each provider once per call, in the order context, settings, then API
 * service. The static inject methods allow each field to be set on its own.
 */
package com.mirevia.sushimarket.screens.promo;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoPresenter_MembersInjector implements MembersInjector<PromoPresenter> {
  /**
   * Providers are held instead of values, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ServerApiService> mServerApiServiceProvider;

  public PromoPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.mServerApiServiceProvider = mServerApiServiceProvider;
  }

  public static MembersInjector<PromoPresenter> create(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ServerApiService> mServerApiServiceProvider) {
    return new PromoPresenter_MembersInjector(
        mContextProvider, mApplicationSettingsProvider, mServerApiServiceProvider);
  }

  /**
   * Each call to injectMembers overwrites all three fields on the given instance.
   */
  @Override
  public void injectMembers(PromoPresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectMServerApiService(instance, mServerApiServiceProvider.get());
  }

  public static void injectMContext(PromoPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMApplicationSettings(
      PromoPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }

  public static void injectMServerApiService(
      PromoPresenter instance, ServerApiService mServerApiService) {
    instance.mServerApiService = mServerApiService;
  }
}
