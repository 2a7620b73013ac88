/*
 * Fills an AddressesPresenter's address store and settings fields under Dagger's MembersInjector
 * contract. The two Providers come from the constructor or create. injectMembers takes one value
 * from each Provider and writes it through a static setter, and either setter can be used alone to
 * assign a field directly.
 */
package com.mirevia.sushimarket.screens.ordering.addresses;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses;
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressesPresenter_MembersInjector implements MembersInjector<AddressesPresenter> {
  private final Provider<ApplicationAddresses> applicationAddressesProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public AddressesPresenter_MembersInjector(
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationAddressesProvider = applicationAddressesProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<AddressesPresenter> create(
      Provider<ApplicationAddresses> applicationAddressesProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new AddressesPresenter_MembersInjector(applicationAddressesProvider, applicationSettingsProvider);
  }

  /**
   * The order here is addresses first, then settings. This is the reverse of the constructor's use
   * of settings in the address-editing injector, so code that depends on one field already being
   * set must not assume a shared order.
   */
  @Override
  public void injectMembers(AddressesPresenter instance) {
    injectApplicationAddresses(instance, applicationAddressesProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationAddresses(
      AddressesPresenter instance, ApplicationAddresses applicationAddresses) {
    instance.applicationAddresses = applicationAddresses;
  }

  public static void injectApplicationSettings(
      AddressesPresenter instance, ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
