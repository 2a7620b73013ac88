/*
 * Dagger Factory for ServerApi. get() reads a Retrofit from the stored provider and delegates to
 * ApiModule.provideServerApi, which calls Retrofit.create.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.ServerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideServerApiFactory implements Factory<ServerApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideServerApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServerApi get() {
    // The factory caches nothing. Repeated calls return distinct proxies unless the component
    // wraps this factory in a scope.
    return provideServerApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideServerApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideServerApiFactory(module, retrofitProvider);
  }

  public static ServerApi provideServerApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null from the non-@Nullable @Provides method by throwing
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerApi(retrofit));
  }
}
