/*
 * Factory that yields an OkHttp3Downloader by pulling an OkHttpClient from its provider on each
 * get() and handing it to PicassoModule.provideOkHttp3Downloader. The static helper wraps the
 * module call so that a null return fails at once with a NullPointerException from
 * checkNotNullFromProvides.
 */
package com.mirevia.sushimarket.application.builder.modules.picasso;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PicassoModule_ProvideOkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PicassoModule_ProvideOkHttp3DownloaderFactory(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // Fetches the client at call time, not at construction, so each get() builds a fresh
    // downloader from whatever the provider returns.
    return provideOkHttp3Downloader(module, okHttpClientProvider.get());
  }

  public static PicassoModule_ProvideOkHttp3DownloaderFactory create(PicassoModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new PicassoModule_ProvideOkHttp3DownloaderFactory(module, okHttpClientProvider);
  }

  public static OkHttp3Downloader provideOkHttp3Downloader(PicassoModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp3Downloader(client));
  }
}
