/*
 * Fills the ApplicationSettings field of a PaymentMethodsNewBottomSheet. injectMembers takes a
 * value from the provider passed at construction and passes it to the static setter. That setter
 * can also be called directly with a ready value. The field is assigned directly, so it cannot be
 * private.
 */
package com.mirevia.sushimarket.presentation.dialogs;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsNewBottomSheet_MembersInjector implements MembersInjector<PaymentMethodsNewBottomSheet> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public PaymentMethodsNewBottomSheet_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<PaymentMethodsNewBottomSheet> create(
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new PaymentMethodsNewBottomSheet_MembersInjector(applicationSettingsProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsNewBottomSheet instance) {
    // A new get() happens on every injection, so whether instances share one settings object
    // depends on the provider's scope.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  public static void injectApplicationSettings(PaymentMethodsNewBottomSheet instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
