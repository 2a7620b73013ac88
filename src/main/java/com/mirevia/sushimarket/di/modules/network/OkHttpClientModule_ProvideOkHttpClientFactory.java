/*
 * Builds the OkHttpClient through OkHttpClientModule.provideOkHttpClient from four inputs held as
 * providers: the Cache, the logging interceptor, the SettingsManager and the DeviceUUID. create
 * only stores the module and the providers, and nothing is resolved until get. get calls each
 * provider in argument order and hands the results to the static provideOkHttpClient. That method
 * is public, so the same module call can run with objects already in hand, and it throws
 * NullPointerException if the module returns null.
 */
package com.mirevia.sushimarket.di.modules.network;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tech.telvimex.deviceid.DeviceUUID;

/**
 * Factory for the OkHttpClient with the header and logging interceptors.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<DeviceUUID> deviceUUIDProvider;

  private OkHttpClientModule_ProvideOkHttpClientFactory(OkHttpClientModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DeviceUUID> deviceUUIDProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.deviceUUIDProvider = deviceUUIDProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get resolves all four providers left to right before the module runs, so a provider
    // that throws ends the call with no client made.
    return provideOkHttpClient(module, cacheProvider.get(), httpLoggingInterceptorProvider.get(), settingsManagerProvider.get(), deviceUUIDProvider.get());
  }

  public static OkHttpClientModule_ProvideOkHttpClientFactory create(OkHttpClientModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<SettingsManager> settingsManagerProvider, Provider<DeviceUUID> deviceUUIDProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, cacheProvider, httpLoggingInterceptorProvider, settingsManagerProvider, deviceUUIDProvider);
  }

  public static OkHttpClient provideOkHttpClient(OkHttpClientModule instance, Cache cache, HttpLoggingInterceptor httpLoggingInterceptor, SettingsManager settingsManager, DeviceUUID deviceUUID) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, httpLoggingInterceptor, settingsManager, deviceUUID));
  }
}
