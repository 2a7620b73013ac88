/*
 * Produces ApplicationAddresses by combining a held ApplicationAddressesModule with a
 * SharedPreferencesManager provider. get() fetches the preferences manager on every call and
 * passes it to the static provideApplicationAddresses, which forwards to the module and rejects a
 * null result. No instance is cached here, so one-per-scope behaviour is left to the component.
 */
package com.mirevia.sushimarket.application.builder.modules.managers;

import com.mirevia.sushimarket.managers.SharedPreferencesManager;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationAddressesModule_ProvideApplicationAddressesFactory
    implements Factory<ApplicationAddresses> {
  private final ApplicationAddressesModule module;

  /**
   * Queried once per get() call; it supplies the only input the module method needs.
   */
  private final Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider;

  public ApplicationAddressesModule_ProvideApplicationAddressesFactory(
      ApplicationAddressesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    this.module = module;
    this.provideSharedPreferencesUtilsProvider = provideSharedPreferencesUtilsProvider;
  }

  @Override
  public ApplicationAddresses get() {
    // Resolving the preferences manager happens before the module method, so its failures surface
    // from this call.
    return provideApplicationAddresses(module, provideSharedPreferencesUtilsProvider.get());
  }

  public static ApplicationAddressesModule_ProvideApplicationAddressesFactory create(
      ApplicationAddressesModule module,
      Provider<SharedPreferencesManager> provideSharedPreferencesUtilsProvider) {
    return new ApplicationAddressesModule_ProvideApplicationAddressesFactory(
        module, provideSharedPreferencesUtilsProvider);
  }

  public static ApplicationAddresses provideApplicationAddresses(
      ApplicationAddressesModule instance, SharedPreferencesManager sharedPreferences) {
    // A null from the module method raises NullPointerException rather than reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(
        instance.provideApplicationAddresses(sharedPreferences));
  }
}
