/*
 * Sets the Context, settings manager and server API service on a PromoPresenter after it is
 * constructed, taking each from a Dagger provider. create fixes the providers once, and they are
 * kept in final fields. injectMembers then reads them in the order Context, settings, API service
 * and passes each result to a static setter that writes the presenter's field directly. Here the
 * API field takes the plain ServerApiService type rather than the coroutine-based one.
 */
package com.mirevia.sushimarket.presentation.screens.promo;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PromoPresenter_MembersInjector implements MembersInjector<PromoPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private PromoPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(PromoPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<PromoPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiService> serverApiServiceProvider) {
    return new PromoPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  /**
   * Public and static so a caller can assign this one field without building an injector; it
   * overwrites whatever value the field held before.
   */
  public static void injectContext(PromoPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(PromoPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(PromoPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
