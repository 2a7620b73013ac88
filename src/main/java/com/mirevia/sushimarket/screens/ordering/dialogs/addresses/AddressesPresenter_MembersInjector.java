/*
 * Supplies an existing AddressesPresenter with its saved addresses and application settings. The
 * two providers are stored at construction and queried only inside injectMembers, one get each per
 * call. The results are assigned directly to the presenter's package-visible fields. The static
 * inject methods expose each assignment on its own for callers that already have the value.
 */
package com.mirevia.sushimarket.screens.ordering.dialogs.addresses;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressesPresenter_MembersInjector implements MembersInjector<AddressesPresenter> {
  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public AddressesPresenter_MembersInjector(Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<AddressesPresenter> create(Provider<ApplicationAddresses> applicationAddressesProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
      return new AddressesPresenter_MembersInjector(applicationAddressesProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(AddressesPresenter instance) {
    // Neither assignment reads the other field, so this order decides only which provider is
    // queried first.
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationAddresses(AddressesPresenter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  /**
   * A later call replaces the field outright, including a value set earlier by injectMembers.
   */
  public static void injectApplicationSettings(AddressesPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
