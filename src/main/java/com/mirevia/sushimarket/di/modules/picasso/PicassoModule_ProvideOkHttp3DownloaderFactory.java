/*
 * Wraps PicassoModule.provideOkHttp3Downloader as a Dagger Factory. get resolves an OkHttpClient
 * from its provider, and the static method passes it to the module, which wraps it in a new
 * OkHttp3Downloader. A null result throws NullPointerException.
 */
package com.mirevia.sushimarket.di.modules.picasso;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for the Picasso downloader over the shared OkHttpClient.
 */
public final class PicassoModule_ProvideOkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> clientProvider;

  private PicassoModule_ProvideOkHttp3DownloaderFactory(PicassoModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The client provider is asked on each get, so the downloader wraps whatever client that
    // provider returns at that moment.
    return provideOkHttp3Downloader(module, clientProvider.get());
  }

  public static PicassoModule_ProvideOkHttp3DownloaderFactory create(PicassoModule module, Provider<OkHttpClient> clientProvider) {
    return new PicassoModule_ProvideOkHttp3DownloaderFactory(module, clientProvider);
  }

  public static OkHttp3Downloader provideOkHttp3Downloader(PicassoModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp3Downloader(client));
  }
}
