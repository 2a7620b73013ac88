/*
 * Wraps ParserModule.provideGson as a Dagger Factory<Gson> with no inputs. get calls the static
 * provideGson, which calls the module and throws NullPointerException if it returns null.
 */
package com.mirevia.sushimarket.di.modules.parser;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for Gson; every call builds a new instance.
 */
public final class ParserModule_ProvideGsonFactory implements Factory<Gson> {
  private final ParserModule module;

  private ParserModule_ProvideGsonFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // This factory itself stores no Gson between calls.
    return provideGson(module);
  }

  public static ParserModule_ProvideGsonFactory create(ParserModule module) {
    return new ParserModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
