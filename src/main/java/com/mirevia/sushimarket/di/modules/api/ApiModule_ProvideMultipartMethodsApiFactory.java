/*
 * Supplies FeedbackApi to Dagger. On each get(), it pulls a Retrofit from its provider and passes
 * it to ApiModule.provideMultipartMethodsApi. The static helper runs the same path without a
 * factory object.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.FeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMultipartMethodsApiFactory implements Factory<FeedbackApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideMultipartMethodsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FeedbackApi get() {
    // No instance is kept here. Each call fetches Retrofit again and builds a new proxy unless a
    // scoping wrapper caches the result.
    return provideMultipartMethodsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideMultipartMethodsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMultipartMethodsApiFactory(module, retrofitProvider);
  }

  public static FeedbackApi provideMultipartMethodsApi(ApiModule instance, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // because the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideMultipartMethodsApi(retrofit));
  }
}
