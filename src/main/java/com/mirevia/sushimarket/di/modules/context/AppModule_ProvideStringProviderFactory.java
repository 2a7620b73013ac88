/*
 * Supplies StringProvider by handing a Context from its provider to
 * AppModule.provideStringProvider. The factory stores only the module and the Context provider;
 * the Context is not read until get() is called.
 */
package com.mirevia.sushimarket.di.modules.context;

import android.content.Context;

import com.mirevia.sushimarket.core.providers.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideStringProviderFactory implements Factory<StringProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvideStringProviderFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    // Each call fetches the Context again and asks the module for a StringProvider. Any
    // single-instance behaviour comes from how the component wraps this factory.
    return provideStringProvider(module, contextProvider.get());
  }

  public static AppModule_ProvideStringProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideStringProviderFactory(module, contextProvider);
  }

  public static StringProvider provideStringProvider(AppModule instance, Context context) {
    // A null StringProvider from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStringProvider(context));
  }
}
