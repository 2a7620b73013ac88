/*
 * Wraps RetrofitModule.provideRetrofitBuilder as a Dagger Factory<Retrofit.Builder>. get resolves
 * the OkHttpClient, then the converter factory, then the RxJava2 call adapter factory. The static
 * provideRetrofitBuilder hands all three to the module, which sets them on a new builder. That
 * builder has no base URL, so build on it throws until one is set, as
 * RetrofitModule.provideRetrofit does. The static method throws NullPointerException if the module
 * returns null.
 */
package com.mirevia.sushimarket.di.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Factory for a Retrofit.Builder wired with the client, converter and call adapter, without a base URL.
 */
public final class RetrofitModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryAdapterProvider;

  private RetrofitModule_ProvideRetrofitBuilderFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.rxJava2CallAdapterFactoryAdapterProvider = rxJava2CallAdapterFactoryAdapterProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get asks all three providers again and calls the module again, so this factory by
    // itself returns a new builder per call.
    return provideRetrofitBuilder(module, okHttpClientProvider.get(), converterFactoryProvider.get(), rxJava2CallAdapterFactoryAdapterProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitBuilderFactory create(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Converter.Factory> converterFactoryProvider, Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryAdapterProvider) {
    return new RetrofitModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider, converterFactoryProvider, rxJava2CallAdapterFactoryAdapterProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(RetrofitModule instance, OkHttpClient okHttpClient, Converter.Factory converterFactory, RxJava2CallAdapterFactory rxJava2CallAdapterFactoryAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder(okHttpClient, converterFactory, rxJava2CallAdapterFactoryAdapter));
  }
}
