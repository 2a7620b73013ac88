/*
 * Dagger factory that builds StringProviderImpl from a Context provider. get() asks the provider
 * for a Context and constructs a fresh instance on every call, with no caching. The constructor is
 * private, so create() is the only way to obtain the factory, and newInstance() builds directly
 * from a given Context without the provider.
 */
package com.mirevia.sushimarket.core.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringProviderImpl_Factory implements Factory<StringProviderImpl> {
  private final Provider<Context> contextProvider;

  private StringProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static StringProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new StringProviderImpl_Factory(contextProvider);
  }

  public static StringProviderImpl newInstance(Context context) {
    return new StringProviderImpl(context);
  }
}
