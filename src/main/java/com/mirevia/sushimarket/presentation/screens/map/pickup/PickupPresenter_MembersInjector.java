/*
 * Fills five fields of a PickupPresenter from the providers given to create: the inherited
 * settingsManager, then serverApiService, cartManager, gson and context. The base field goes first
 * through BaseMapPresenter_MembersInjector, the same call the delivery injector makes, so both map
 * presenters set that field the same way. Each static inject method is a single assignment and can
 * set one field without a full injectMembers.
 */
package com.mirevia.sushimarket.presentation.screens.map.pickup;

import android.content.Context;

import com.google.gson.Gson;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PickupPresenter_MembersInjector implements MembersInjector<PickupPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the providers unresolved; get() is called only from injectMembers, once per provider per
   * injection.
   */
  private PickupPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(PickupPresenter instance) {
    // The get() calls run in the written order, so a provider that throws stops injection with the
    // earlier fields set and the later ones still unset.
    BaseMapPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<PickupPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new PickupPresenter_MembersInjector(settingsManagerProvider, serverApiServiceProvider, cartManagerProvider, gsonProvider, contextProvider);
  }

  public static void injectServerApiService(PickupPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectCartManager(PickupPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  /**
   * Stores the Gson instance exactly as the provider supplies it.
   */
  public static void injectGson(PickupPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Like the other setters, it overwrites any earlier value without checking it, so calling it
   * twice keeps the last context.
   */
  public static void injectContext(PickupPresenter instance, Context context) {
    instance.context = context;
  }
}
