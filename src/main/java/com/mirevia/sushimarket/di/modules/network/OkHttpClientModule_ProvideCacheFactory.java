/*
 * Wraps OkHttpClientModule.provideCache as a Dagger Factory<Cache>. create stores the module and a
 * File provider. get resolves the File first, then passes it with the module to the static
 * provideCache, which calls the module method and throws NullPointerException if that returns
 * null.
 */
package com.mirevia.sushimarket.di.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.io.File;

import okhttp3.Cache;

/**
 * Factory for the HTTP Cache in the given folder.
 */
public final class OkHttpClientModule_ProvideCacheFactory implements Factory<Cache> {
  private final OkHttpClientModule module;

  private final Provider<File> cacheFileProvider;

  private OkHttpClientModule_ProvideCacheFactory(OkHttpClientModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // The File provider is asked again on every get, so this factory holds no Cache of its own.
    return provideCache(module, cacheFileProvider.get());
  }

  public static OkHttpClientModule_ProvideCacheFactory create(OkHttpClientModule module, Provider<File> cacheFileProvider) {
    return new OkHttpClientModule_ProvideCacheFactory(module, cacheFileProvider);
  }

  public static Cache provideCache(OkHttpClientModule instance, File cacheFile) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheFile));
  }
}
