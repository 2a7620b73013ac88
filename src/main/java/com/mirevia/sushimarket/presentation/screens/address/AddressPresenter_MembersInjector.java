/*
 * Fills four fields of an AddressPresenter from providers held since construction: context,
 * application settings, cart manager and the coroutine server API service. injectMembers pulls one
 * value from each provider and passes it to the matching static setter. The setters can also be
 * called alone. They assign the fields directly, so none of those fields can be private.
 */
package com.mirevia.sushimarket.presentation.screens.address;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPresenter_MembersInjector implements MembersInjector<AddressPresenter> {
  /**
   * Each provider is asked for a value only inside injectMembers, not in the constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<CartManager> cartManagerProvider;

  /**
   * The field name says serverApiService while the type is ServerApiCoroutinesService; the setter
   * follows the field name.
   */
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  public AddressPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<AddressPresenter> create(Provider<Context> contextProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new AddressPresenter_MembersInjector(contextProvider, applicationSettingsProvider, cartManagerProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(AddressPresenter instance) {
    // Fields are set in declaration order, context first. If any get() throws, the fields after it
    // stay unset.
    injectContext(instance, contextProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  /**
   * Assigns the reference without a null check, so a null from the provider is stored as-is.
   */
  public static void injectContext(AddressPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectApplicationSettings(AddressPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectCartManager(AddressPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectServerApiService(AddressPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
