/*
 * Dagger Factory producing ServerApiService. It holds a ServerApiModule and a Provider of
 * ServerApi, and on each get() passes the resolved ServerApi to the module's
 * provideServerApiService.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.ServerApi;
import com.mirevia.sushimarket.data.repository.ServerApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServerApiModule_ProvideServerApiServiceFactory implements Factory<ServerApiService> {
  private final ServerApiModule module;

  private final Provider<ServerApi> apiProvider;

  private ServerApiModule_ProvideServerApiServiceFactory(ServerApiModule module,
      Provider<ServerApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ServerApiService get() {
    // The ServerApi is resolved freshly on each call, and the module is invoked again each time.
    // Keeping a single service depends on scoping outside this class.
    return provideServerApiService(module, apiProvider.get());
  }

  public static ServerApiModule_ProvideServerApiServiceFactory create(ServerApiModule module,
      Provider<ServerApi> apiProvider) {
    return new ServerApiModule_ProvideServerApiServiceFactory(module, apiProvider);
  }

  public static ServerApiService provideServerApiService(ServerApiModule instance, ServerApi api) {
    // The static entry point takes the module explicitly so that other code can reuse it. The
    // not-null check turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServerApiService(api));
  }
}
