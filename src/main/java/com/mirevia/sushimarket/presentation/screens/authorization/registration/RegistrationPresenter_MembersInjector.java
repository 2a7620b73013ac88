/*
 * Fills the context and serverApiService fields of a RegistrationPresenter from two javax.inject
 * providers. The constructor or create stores the providers. injectMembers then calls get() on
 * each, context first, and passes the values to the static inject methods, which write the fields
 * directly and can also be called on their own. The presenter class lives in another package, so
 * both fields must be public for these assignments to compile.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.registration;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.presentation.screens.authorizationOld.registration.RegistrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  public RegistrationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new RegistrationPresenter_MembersInjector(contextProvider, serverApiServiceProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    // Each injectMembers call asks the providers again, so whether instances are shared depends on
    // how they are bound.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static void injectContext(RegistrationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(RegistrationPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
