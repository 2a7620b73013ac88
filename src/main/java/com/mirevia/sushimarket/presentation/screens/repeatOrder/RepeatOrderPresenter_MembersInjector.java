/*
 * Completes a RepeatOrderPresenter by writing four fields from Dagger providers: Context, settings
 * manager, coroutine-based server API service and cart manager. create stores the four providers.
 * Each injectMembers call pulls a value from every provider and routes it through the static
 * setter for that field. The setters assign fields directly, so the presenter must expose those
 * fields to this package, and the fields only hold these values once injectMembers or the matching
 * setters have run.
 */
package com.mirevia.sushimarket.presentation.screens.repeatOrder;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RepeatOrderPresenter_MembersInjector implements MembersInjector<RepeatOrderPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  private RepeatOrderPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(RepeatOrderPresenter instance) {
    // The order is Context, settings, API service, cart, and each get() happens during this call;
    // a provider that throws stops the remaining fields from being set, which leaves the presenter
    // partly injected.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<RepeatOrderPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider) {
    return new RepeatOrderPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider, cartManagerProvider);
  }

  public static void injectContext(RepeatOrderPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(RepeatOrderPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(RepeatOrderPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Whatever CartManager is passed in is stored as it is, with no check made here.
   */
  public static void injectCartManager(RepeatOrderPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
