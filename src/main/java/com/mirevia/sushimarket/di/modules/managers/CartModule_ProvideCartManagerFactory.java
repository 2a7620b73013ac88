/*
 * Dagger factory building CartManager from a CartRepository and a SettingsManager, each fetched
 * through its own Provider. Each get call fetches both dependencies and asks CartModule for a new
 * manager. The factory keeps no instance, and checkNotNullFromProvides throws if the module
 * returns null.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.data.repository.CartRepository;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for CartManager over the Room cart repository and the settings.
 */
public final class CartModule_ProvideCartManagerFactory implements Factory<CartManager> {
  private final CartModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private CartModule_ProvideCartManagerFactory(CartModule module, Provider<CartRepository> cartRepositoryProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public CartManager get() {
    // Arguments are evaluated left to right, so the repository provider is called before the
    // settings provider. Whether those calls return shared or fresh objects depends on how the
    // providers were created.
    return provideCartManager(module, cartRepositoryProvider.get(), settingsManagerProvider.get());
  }

  public static CartModule_ProvideCartManagerFactory create(CartModule module, Provider<CartRepository> cartRepositoryProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new CartModule_ProvideCartManagerFactory(module, cartRepositoryProvider, settingsManagerProvider);
  }

  public static CartManager provideCartManager(CartModule instance, CartRepository cartRepository, SettingsManager settingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartManager(cartRepository, settingsManager));
  }
}
