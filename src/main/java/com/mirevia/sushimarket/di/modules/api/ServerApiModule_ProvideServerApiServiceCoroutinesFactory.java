/*
 * Builds a ServerApiCoroutinesService from two dependencies, a ServerApiCoroutines proxy and an
 * AuthApi. Both come from providers stored at creation. On get(), the factory pulls each one and
 * passes the pair to ServerApiModule.provideServerApiServiceCoroutines. The providers are the ones
 * ApiModule's bindings feed in the graph.
 */
package com.mirevia.sushimarket.di.modules.api;

import com.mirevia.sushimarket.data.api.ServerApiCoroutines;
import com.mirevia.sushimarket.data.api.api.AuthApi;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServerApiModule_ProvideServerApiServiceCoroutinesFactory implements Factory<ServerApiCoroutinesService> {
  private final ServerApiModule module;

  /**
   * Supplies the first argument of the module method.
   */
  private final Provider<ServerApiCoroutines> apiProvider;

  /**
   * Supplies the second argument. Swapping the two providers would not compile, because the types
   * differ.
   */
  private final Provider<AuthApi> authApiProvider;

  private ServerApiModule_ProvideServerApiServiceCoroutinesFactory(ServerApiModule module,
      Provider<ServerApiCoroutines> apiProvider, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public ServerApiCoroutinesService get() {
    // Java evaluates arguments left to right, so apiProvider is resolved before authApiProvider. A
    // failure in the first stops the second from being requested at all.
    return provideServerApiServiceCoroutines(module, apiProvider.get(), authApiProvider.get());
  }

  public static ServerApiModule_ProvideServerApiServiceCoroutinesFactory create(
      ServerApiModule module, Provider<ServerApiCoroutines> apiProvider,
      Provider<AuthApi> authApiProvider) {
    return new ServerApiModule_ProvideServerApiServiceCoroutinesFactory(module, apiProvider, authApiProvider);
  }

  public static ServerApiCoroutinesService provideServerApiServiceCoroutines(
      ServerApiModule instance, ServerApiCoroutines api, AuthApi authApi) {
    // If ServerApiModule returns null for the service, this throws a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideServerApiServiceCoroutines(api, authApi));
  }
}
