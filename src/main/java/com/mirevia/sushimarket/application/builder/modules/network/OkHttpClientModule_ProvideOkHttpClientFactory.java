/*
 * Hands the cache, the logging interceptor and the ApplicationSettings to
 * OkHttpClientModule.provideOkHttpClient. The factory holds one provider per input and resolves
 * all three again on each get(). It keeps no client itself, so each call to get() builds a new
 * OkHttpClient.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public OkHttpClientModule_ProvideOkHttpClientFactory(
      OkHttpClientModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right: the cache first, then the logger, then the
    // settings. An exception from an earlier provider stops the later ones from being resolved.
    return provideOkHttpClient(
        module,
        cacheProvider.get(),
        httpLoggingInterceptorProvider.get(),
        applicationSettingsProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static OkHttpClientModule_ProvideOkHttpClientFactory create(
      OkHttpClientModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(
        module, cacheProvider, httpLoggingInterceptorProvider, applicationSettingsProvider);
  }

  /**
   * Builds a client straight from inputs that are already resolved, with no factory instance
   * needed. Throws a NullPointerException if the module returns null.
   */
  public static OkHttpClient provideOkHttpClient(
      OkHttpClientModule instance,
      Cache cache,
      HttpLoggingInterceptor httpLoggingInterceptor,
      ApplicationSettings applicationSettings) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideOkHttpClient(cache, httpLoggingInterceptor, applicationSettings));
  }
}
