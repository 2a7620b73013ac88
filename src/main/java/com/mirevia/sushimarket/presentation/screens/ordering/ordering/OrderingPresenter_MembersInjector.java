/*
 * Dagger members injector that fills an OrderingPresenter's injectable fields from six providers.
 * Each call to injectMembers calls get once on every provider. The first three values go through
 * the static setters of BasePaymentMethodPresenter_MembersInjector, so they land in fields
 * declared by that base presenter. The last three are assigned by this class's own static setters.
 * The static setters can also be called alone to set one field without any provider.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.presentation.base.BasePaymentMethodPresenter_MembersInjector;
import com.mirevia.sushimarket.utils.GalvenorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingPresenter_MembersInjector
    implements MembersInjector<OrderingPresenter> {
  /**
   * Providers are kept rather than their values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<CartManager> cartManagerProvider;

  private final Provider<GalvenorUtils> galvenorProvider;

  public OrderingPresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<GalvenorUtils> galvenorProvider) {
    this.serverApiCoroutinesServiceProvider = serverApiCoroutinesServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.galvenorProvider = galvenorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it only wraps the providers
   * and resolves none of them.
   */
  public static MembersInjector<OrderingPresenter> create(
      Provider<ServerApiCoroutinesService> serverApiCoroutinesServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<CartManager> cartManagerProvider,
      Provider<GalvenorUtils> galvenorProvider) {
    return new OrderingPresenter_MembersInjector(serverApiCoroutinesServiceProvider, applicationSettingsProvider, contextProvider, serverApiServiceProvider, cartManagerProvider, galvenorProvider);
  }

  @Override
  public void injectMembers(OrderingPresenter instance) {
    // Fields declared by the payment-method base presenter are filled through that presenter's
    // injector, not assigned here.
    BasePaymentMethodPresenter_MembersInjector.injectServerApiCoroutinesService(instance, serverApiCoroutinesServiceProvider.get());
    BasePaymentMethodPresenter_MembersInjector.injectApplicationSettings(instance, applicationSettingsProvider.get());
    BasePaymentMethodPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The fields this presenter declares itself are set after the base ones.
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectCartManager(instance, cartManagerProvider.get());
    injectGalvenor(instance, galvenorProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever the provider returned is stored as is.
   */
  public static void injectServerApiService(OrderingPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectCartManager(OrderingPresenter instance, CartManager cartManager) {
    instance.cartManager = cartManager;
  }

  public static void injectGalvenor(OrderingPresenter instance, GalvenorUtils galvenor) {
    instance.galvenor = galvenor;
  }
}
