/*
 * Fills the four dependency fields of a DeliveryPresenter from the providers handed to create. The
 * inherited settingsManager is set through BaseMapPresenter_MembersInjector before the presenter's
 * own context, cartManager and serverApiService, so the base-class field is in place first. Each
 * static inject method does one plain field assignment and can also be called alone to set a
 * single field.
 */
package com.mirevia.sushimarket.presentation.screens.map.delivery;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.presentation.screens.map.base.BaseMapPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Private, so instances come only from create; the providers are stored and not called, so
   * nothing is resolved until injectMembers runs.
   */
  private DeliveryPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(DeliveryPresenter instance) {
    // The base field is reached through the base injector's static method, which lives in the same
    // package as BaseMapPresenter and assigns the field there.
    BaseMapPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<DeliveryPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new DeliveryPresenter_MembersInjector(settingsManagerProvider, contextProvider, cartManagerProvider, serverApiServiceProvider);
  }

  /**
   * Plain assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectContext(DeliveryPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectCartManager(DeliveryPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectServerApiService(DeliveryPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
