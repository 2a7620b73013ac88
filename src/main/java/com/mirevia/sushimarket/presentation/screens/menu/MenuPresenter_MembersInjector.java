/*
 * Fills the context, cartManager, serverApiService and settingsManager fields of a MenuPresenter
 * from four providers given to create. Unlike the map presenter injectors, it sets settingsManager
 * through its own static method, with no base-class injector call, and does so last. Each static
 * inject method is one field assignment and can be used alone.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers; none is called until injectMembers, and create is the only way to
   * build one.
   */
  private MenuPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // Fields are set in the order context, cartManager, serverApiService, settingsManager; if a
    // get() throws, the fields after it stay unset.
    injectContext(instance, contextProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<MenuPresenter> create(Provider<Context> contextProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MenuPresenter_MembersInjector(contextProvider, cartManagerProvider, serverApiServiceProvider, settingsManagerProvider);
  }

  public static void injectContext(MenuPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectCartManager(MenuPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectServerApiService(MenuPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  /**
   * Assigned directly on MenuPresenter with no null check, so a null argument leaves the field
   * null.
   */
  public static void injectSettingsManager(MenuPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
