/*
 * Returns the module's RxJava2 call adapter factory, set to the io scheduler, on each get(). Only
 * the module instance is held here.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitModule_ProvideRxAdapterFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideRxAdapterFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideRxAdapter(module);
  }

  public static RetrofitModule_ProvideRxAdapterFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRxAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxAdapter(RetrofitModule instance) {
    // Throws a NullPointerException if the module method returns null, so the builder never
    // receives a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideRxAdapter());
  }
}
