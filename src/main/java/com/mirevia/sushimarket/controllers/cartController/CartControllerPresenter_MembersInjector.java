/*
 * Sets the cartManager and settingsManager fields of a CartControllerPresenter from two providers.
 * create wraps the providers, and injectMembers asks each one for a value and passes it to the
 * matching static setter, the cart manager first and then the settings manager. The setters write
 * the fields directly, so either can also be called alone to set a single field.
 */
package com.mirevia.sushimarket.controllers.cartController;

import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartControllerPresenter_MembersInjector
    implements MembersInjector<CartControllerPresenter> {
  private final Provider<CartManager> cartManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private CartControllerPresenter_MembersInjector(
      Provider<CartManager> cartManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.cartManagerProvider = cartManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(CartControllerPresenter instance) {
    // Each provider is queried once per injectMembers call; nothing is cached here.
    injectCartManager(instance, cartManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<CartControllerPresenter> create(
      Provider<CartManager> cartManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new CartControllerPresenter_MembersInjector(cartManagerProvider, settingsManagerProvider);
  }

  public static void injectCartManager(CartControllerPresenter instance,
      CartManager cartManager) {
    // Overwrites any value already in the field, with no null check.
    instance.cartManager = cartManager;
  }

  public static void injectSettingsManager(CartControllerPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
