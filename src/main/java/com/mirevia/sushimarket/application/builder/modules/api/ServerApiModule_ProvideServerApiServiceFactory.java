/*
 * Builds ServerApiService objects: get() asks apiProvider for the ServerApi, then calls
 * ServerApiModule.provideServerApiService, which wraps it in a new service. The static create and
 * provideServerApiService methods let the component build the factory or call the module directly,
 * both ending in a null check.
 */
package com.mirevia.sushimarket.application.builder.modules.api;

import com.mirevia.sushimarket.core.network.ServerApi;
import com.mirevia.sushimarket.core.network.ServerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerApiModule_ProvideServerApiServiceFactory
    implements Factory<ServerApiService> {
  private final ServerApiModule module;

  private final Provider<ServerApi> apiProvider;

  public ServerApiModule_ProvideServerApiServiceFactory(
      ServerApiModule module, Provider<ServerApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServerApiService get() {
    // The ServerApi is fetched before the module method runs, so errors in building Retrofit or
    // the API surface from this call.
    return provideServerApiService(module, apiProvider.get());
  }

  public static ServerApiModule_ProvideServerApiServiceFactory create(
      ServerApiModule module, Provider<ServerApi> apiProvider) {
    return new ServerApiModule_ProvideServerApiServiceFactory(module, apiProvider);
  }

  public static ServerApiService provideServerApiService(ServerApiModule instance, ServerApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideServerApiService(api));
  }
}
