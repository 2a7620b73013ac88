/*
 * Assigns the Context field of an OffersSlideAdapter that was built outside the injector.
 * injectMembers asks contextProvider for a Context on each call and passes it to injectContext,
 * which writes the field.
 */
package com.mirevia.sushimarket.presentation.adapters;

import android.content.Context;


import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class OffersSlideAdapter_MembersInjector implements MembersInjector<OffersSlideAdapter> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so instances come only from create.
   */
  private OffersSlideAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(OffersSlideAdapter instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<OffersSlideAdapter> create(Provider<Context> contextProvider) {
    return new OffersSlideAdapter_MembersInjector(contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can fill the field without a provider.
   */
  public static void injectContext(OffersSlideAdapter instance, Context context) {
    instance.context = context;
  }
}
