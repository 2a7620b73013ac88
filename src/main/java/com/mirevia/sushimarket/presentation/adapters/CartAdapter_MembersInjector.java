/*
 * Supplies CartAdapter with a CartManager and a SettingsManager: create keeps one provider for
 * each, and injectMembers asks both providers for an instance on every call and sets the adapter's
 * two fields in turn, the cart manager first.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class CartAdapter_MembersInjector implements MembersInjector<CartAdapter> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private CartAdapter_MembersInjector(Provider<CartManager> cartManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(CartAdapter instance) {
    // Each get() runs again for every adapter injected; whether it yields a shared or a fresh
    // object depends on the provider passed to create.
    injectCartManager(instance, cartManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<CartAdapter> create(Provider<CartManager> cartManagerProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new CartAdapter_MembersInjector(cartManagerProvider, settingsManagerProvider);
  }

  /**
   * The static setters let a caller set either field on its own, without an injector.
   */
  public static void injectCartManager(CartAdapter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectSettingsManager(CartAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
