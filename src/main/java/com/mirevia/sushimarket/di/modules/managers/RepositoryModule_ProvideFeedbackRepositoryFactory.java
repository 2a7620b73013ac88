/*
 * Dagger factory producing FeedbackRepository from a Context and a FeedbackApi, each held as a
 * Provider. get pulls both values and calls RepositoryModule.provideFeedbackRepository through the
 * static helper, which throws NullPointerException on a null result. Nothing is cached, so every
 * get asks the module again.
 */
package com.mirevia.sushimarket.di.modules.managers;

import android.content.Context;

import com.mirevia.sushimarket.data.api.FeedbackApi;
import com.mirevia.sushimarket.data.repository.FeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for FeedbackRepository from a Context and FeedbackApi.
 */
public final class RepositoryModule_ProvideFeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FeedbackApi> serverApiProvider;

  private RepositoryModule_ProvideFeedbackRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider, Provider<FeedbackApi> serverApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.serverApiProvider = serverApiProvider;
  }

  @Override
  public FeedbackRepository get() {
    // The Context provider is called before the FeedbackApi provider, matching the parameter order
    // of the module method.
    return provideFeedbackRepository(module, contextProvider.get(), serverApiProvider.get());
  }

  public static RepositoryModule_ProvideFeedbackRepositoryFactory create(RepositoryModule module, Provider<Context> contextProvider, Provider<FeedbackApi> serverApiProvider) {
    return new RepositoryModule_ProvideFeedbackRepositoryFactory(module, contextProvider, serverApiProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module and both arguments.
   */
  public static FeedbackRepository provideFeedbackRepository(RepositoryModule instance, Context context, FeedbackApi serverApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackRepository(context, serverApi));
  }
}
