/*
 * Fills the context, server API service and cart manager fields of a PaymentPresenter that already
 * exists, through Dagger's MembersInjector contract. create wraps three providers, and
 * injectMembers takes one value from each and passes it to the matching static setter, in the
 * order context, server API, cart. The static setters assign straight to the presenter's fields,
 * so those fields must be reachable from this package.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.payment;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentPresenter_MembersInjector implements MembersInjector<PaymentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * The constructor is private, so outside code gets an injector by calling create.
   */
  private PaymentPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(PaymentPresenter instance) {
    // Nothing is cached here, so a second injectMembers call on the same presenter asks each
    // provider again and overwrites all three fields.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<PaymentPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    return new PaymentPresenter_MembersInjector(contextProvider, serverApiServiceProvider, cartManagerProvider);
  }

  /**
   * Each static setter can be called on its own with a value the caller already holds, without
   * going through the providers.
   */
  public static void injectContext(PaymentPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(PaymentPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectCartManager(PaymentPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
