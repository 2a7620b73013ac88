/*
 * Supplies a new HttpLoggingInterceptor on every get(). The module method takes no inputs, so only
 * the module instance needs to be held.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_ProvideHttpLoggingInterceptorFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static OkHttpClientModule_ProvideHttpLoggingInterceptorFactory create(
      OkHttpClientModule module) {
    return new OkHttpClientModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(OkHttpClientModule instance) {
    // Throws a NullPointerException if the module method returns null, instead of passing null
    // into the client.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
