/*
 * Sets the context, settings manager and server API service fields of an existing
 * ProductsPresenter. create stores three providers. injectMembers reads them in the order context,
 * settings, server API and passes each value to a static setter that assigns the presenter field
 * directly. Those fields must therefore be reachable from this package.
 */
package com.mirevia.sushimarket.presentation.screens.products;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductsPresenter_MembersInjector implements MembersInjector<ProductsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * The constructor is private, so injectors are built through create with the providers in this
   * same order.
   */
  private ProductsPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(ProductsPresenter instance) {
    // Each provider is read on every call, with nothing kept between calls, so a repeated
    // injection overwrites the three fields.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<ProductsPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new ProductsPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  /**
   * The static setters also let a caller place a chosen value into a presenter without a provider.
   */
  public static void injectContext(ProductsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(ProductsPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(ProductsPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
