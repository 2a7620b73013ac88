/*
 * Returns the module's LoganSquare converter factory on each get(). Only the module is held here,
 * and no converter is kept between calls.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideConverterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module);
  }

  public static RetrofitModule_ProvideConverterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideConverterFactoryFactory(module);
  }

  public static Converter.Factory provideConverterFactory(RetrofitModule instance) {
    // Throws a NullPointerException if the module returns null, so Retrofit never receives a null
    // converter.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
