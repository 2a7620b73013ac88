/*
 * Fills the context, settings manager and server API service fields of a CategoriesPresenter from
 * three providers. create builds an injector that holds the providers. injectMembers then calls
 * get on each provider, in the order context, settings manager, service. It hands each result to a
 * static setter that writes the field straight onto the presenter. The static setters can also be
 * called on their own with values already in hand.
 */
package com.mirevia.sushimarket.presentation.screens.menu.categories;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps no state besides the three providers, so one injector can fill any number of presenters.
 */
public final class CategoriesPresenter_MembersInjector implements MembersInjector<CategoriesPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private CategoriesPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<CategoriesPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new CategoriesPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  /**
   * Writes the field directly, so the presenter's field must be reachable from this package and
   * cannot be private.
   */
  public static void injectContext(CategoriesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(CategoriesPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(CategoriesPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
