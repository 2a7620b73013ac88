/*
 * Fills the two injectable fields of a RegistrationPresenter, its Context and its
 * ServerApiService, from Providers kept since construction. injectMembers takes one value from
 * each Provider, Context first, and passes it to the static setters. Other injectors or components
 * can also call those setters directly with values they already hold. Because the setters assign
 * the fields from this class, those fields cannot be private.
 */
package com.mirevia.sushimarket.screens.registration;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  public RegistrationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new RegistrationPresenter_MembersInjector(contextProvider, serverApiServiceProvider);
  }

  /**
   * Each call asks both Providers again, so whether the presenter gets a shared or a new instance
   * depends on how each Provider is bound.
   */
  @Override
  public void injectMembers(RegistrationPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static void injectContext(RegistrationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(RegistrationPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
