/*
 * Fills a CardPaymentActivity's injected fields from three providers. The server API service and
 * one settings object go into fields declared on its base activity, set through that class's
 * injector helpers, and the other settings object goes into the activity's own applicationSettings
 * field. injectMembers calls get on each provider once per injection and assigns the base-class
 * fields first.
 */
package com.mirevia.sushimarket.screens.ordering;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardPaymentActivity_MembersInjector implements MembersInjector<CardPaymentActivity> {
  private final Provider<ServerApiService> mServerApiServiceProvider;

  /**
   * This provider feeds the base-class field mApplicationSettings, while the next one feeds the
   * activity's own applicationSettings field. The two fields hold the same or different objects
   * depending on what each provider returns.
   */
  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public CardPaymentActivity_MembersInjector(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.mServerApiServiceProvider = mServerApiServiceProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<CardPaymentActivity> create(
      Provider<ServerApiService> mServerApiServiceProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new CardPaymentActivity_MembersInjector(mServerApiServiceProvider, mApplicationSettingsProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(CardPaymentActivity instance) {
    // Base-class fields are set through the base injector's static helpers, so their assignment
    // logic is not repeated here.
    BaseActivity_MembersInjector.injectMServerApiService(instance, mServerApiServiceProvider.get());
    BaseActivity_MembersInjector.injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  /**
   * Static, so other code can reuse the assignment without an injector instance. Because it writes
   * the field directly from another class, that field must not be private.
   */
  public static void injectApplicationSettings(CardPaymentActivity instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
