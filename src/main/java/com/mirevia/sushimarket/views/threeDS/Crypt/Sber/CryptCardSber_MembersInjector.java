/*
 * Fills CryptCardSber's context field: injectMembers asks the wrapped provider for a Context on
 * each call and passes it to the static injectContext, which does the assignment.
 */
package com.mirevia.sushimarket.views.threeDS.Crypt.Sber;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CryptCardSber_MembersInjector implements MembersInjector<CryptCardSber> {
  private final Provider<Context> contextProvider;

  private CryptCardSber_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CryptCardSber instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<CryptCardSber> create(Provider<Context> contextProvider) {
    return new CryptCardSber_MembersInjector(contextProvider);
  }

  /**
   * Static so a Context already in hand can be set without an injector instance.
   */
  public static void injectContext(CryptCardSber instance, Context context) {
    instance.context = context;
  }
}
