/*
 * Turns OkHttpClientModule.provideFile into a factory: each get() resolves the Context and asks
 * the module for the "HttpCache" folder. The folder creation in the module runs again on every
 * call.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class OkHttpClientModule_ProvideFileFactory implements Factory<File> {
  private final OkHttpClientModule module;

  private final Provider<Context> contextProvider;

  public OkHttpClientModule_ProvideFileFactory(
      OkHttpClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFile(module, contextProvider.get());
  }

  public static OkHttpClientModule_ProvideFileFactory create(
      OkHttpClientModule module, Provider<Context> contextProvider) {
    return new OkHttpClientModule_ProvideFileFactory(module, contextProvider);
  }

  public static File provideFile(OkHttpClientModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so the cache folder handed on is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFile(context));
  }
}
