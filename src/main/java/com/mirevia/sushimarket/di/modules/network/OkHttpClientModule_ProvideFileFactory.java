/*
 * Wraps OkHttpClientModule.provideFile as a Dagger Factory<File>. get obtains a Context from its
 * provider and passes it with the module to the static provideFile. That method calls the module
 * and throws NullPointerException on a null result.
 */
package com.mirevia.sushimarket.di.modules.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

/**
 * Factory for the HttpCache folder under the context's cache directory.
 */
public final class OkHttpClientModule_ProvideFileFactory implements Factory<File> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  private OkHttpClientModule_ProvideFileFactory(OkHttpClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Nothing is stored between calls; each get reaches the Context provider and the module again.
    return provideFile(module, contextProvider.get());
  }

  public static OkHttpClientModule_ProvideFileFactory create(OkHttpClientModule module, Provider<Context> contextProvider) {
    return new OkHttpClientModule_ProvideFileFactory(module, contextProvider);
  }

  public static File provideFile(OkHttpClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFile(context));
  }
}
