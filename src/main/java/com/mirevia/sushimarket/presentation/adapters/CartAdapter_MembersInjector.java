package com.mirevia.sushimarket.presentation.adapters;

import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartAdapter_MembersInjector implements MembersInjector<CartAdapter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<CartManager> cartManagerProvider;

  private CartAdapter_MembersInjector(Provider<SettingsManager> settingsManagerProvider, Provider<CartManager> cartManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public void injectMembers(CartAdapter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
  }

  public static MembersInjector<CartAdapter> create(Provider<SettingsManager> settingsManagerProvider, Provider<CartManager> cartManagerProvider) {
    return new CartAdapter_MembersInjector(settingsManagerProvider, cartManagerProvider);
  }

  public static void injectSettingsManager(CartAdapter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectCartManager(CartAdapter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }
}
