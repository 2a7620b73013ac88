/*
 * Wraps RetrofitModule.provideRxAdapter as a Dagger Factory with no inputs. get and the static
 * provideRxAdapter both go to the module held since create and reject a null result with
 * NullPointerException.
 */
package com.mirevia.sushimarket.di.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Factory for the RxJava2 call adapter bound to the io scheduler.
 */
public final class RetrofitModule_ProvideRxAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  private RetrofitModule_ProvideRxAdapterFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // No adapter is kept here; each get calls the module again.
    return provideRxAdapter(module);
  }

  public static RetrofitModule_ProvideRxAdapterFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideRxAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxAdapter(RetrofitModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxAdapter());
  }
}
