/*
 * Factory for the Picasso instance: each get() asks the Context and OkHttp3Downloader providers
 * for their current values and passes both to PicassoModule.providePicasso. create() and the
 * constructor only store the module and providers, so no dependency is resolved until get() runs.
 * A null from the module method is rejected by checkNotNullFromProvides with a
 * NullPointerException.
 */
package com.mirevia.sushimarket.application.builder.modules.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  public PicassoModule_ProvidePicassoFactory(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttp3DownloaderProvider = okHttp3DownloaderProvider;
  }

  @Override
  public Picasso get() {
    // Java evaluates arguments left to right, so the Context is resolved before the downloader,
    // matching the parameter order of providePicasso.
    return providePicasso(module, contextProvider.get(), okHttp3DownloaderProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> okHttp3DownloaderProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, contextProvider, okHttp3DownloaderProvider);
  }

  public static Picasso providePicasso(PicassoModule instance, Context context,
      OkHttp3Downloader downloader) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, downloader));
  }
}
