/*
 * Wraps PicassoModule.providePicasso as a Dagger Factory<Picasso>. get resolves the Context and
 * then the downloader. The static providePicasso then lets the module build Picasso from them,
 * with a listener that prints load failures. A null from the module throws NullPointerException.
 */
package com.mirevia.sushimarket.di.modules.picasso;

import android.content.Context;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for Picasso with the OkHttp downloader.
 */
public final class PicassoModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> downloaderProvider;

  private PicassoModule_ProvidePicassoFactory(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // The Context is resolved before the downloader; if either provider throws, get stops before
    // the module runs.
    return providePicasso(module, contextProvider.get(), downloaderProvider.get());
  }

  public static PicassoModule_ProvidePicassoFactory create(PicassoModule module, Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    return new PicassoModule_ProvidePicassoFactory(module, contextProvider, downloaderProvider);
  }

  /**
   * Can also be called directly when a Context and a downloader are already in hand.
   */
  public static Picasso providePicasso(PicassoModule instance, Context context, OkHttp3Downloader downloader) {
    return Preconditions.checkNotNullFromProvides(instance.providePicasso(context, downloader));
  }
}
