/*
 * Fills the two dependency fields of an already constructed AddressesAdapter from two Providers
 * captured through the constructor or create. Each injectMembers call asks both providers for a
 * value, addresses first and settings second, and writes each one straight into the adapter's
 * field. Because the fields are assigned directly, they must stay visible to this package. The
 * static inject methods do the same single assignment for a caller that already holds the value.
 */
package com.mirevia.sushimarket.screens.ordering.adapters;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressesAdapter_MembersInjector implements MembersInjector<AddressesAdapter> {
  /**
   * Kept as a Provider rather than a resolved value, so get runs only when injectMembers runs.
   */
  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public AddressesAdapter_MembersInjector(Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<AddressesAdapter> create(Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
      return new AddressesAdapter_MembersInjector(applicationAddressesProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(AddressesAdapter instance) {
    // Neither value is checked here; whatever each provider returns is stored as it is.
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationAddresses(AddressesAdapter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectApplicationSettings(AddressesAdapter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
