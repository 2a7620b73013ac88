/*
 * Turns OkHttpClientModule.provideCache into a factory: each get() takes the cache folder from the
 * File provider and calls the module again. No Cache is kept here, so repeated calls give new
 * Cache objects.
 */
package com.mirevia.sushimarket.application.builder.modules.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class OkHttpClientModule_ProvideCacheFactory implements Factory<Cache> {
  private final OkHttpClientModule module;

  private final Provider<File> cacheFileProvider;

  public OkHttpClientModule_ProvideCacheFactory(
      OkHttpClientModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, cacheFileProvider.get());
  }

  public static OkHttpClientModule_ProvideCacheFactory create(
      OkHttpClientModule module, Provider<File> cacheFileProvider) {
    return new OkHttpClientModule_ProvideCacheFactory(module, cacheFileProvider);
  }

  public static Cache provideCache(OkHttpClientModule instance, File cacheFile) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // The failure then shows up at this binding and not later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheFile));
  }
}
