/*
 * Fills the three dependency fields of a DeleteAccountPresenter that already exists, rather than
 * constructing one. create wraps three providers into an injector, and injectMembers asks each
 * provider once, in the order context, settings manager, server API service. It hands each value
 * to the matching static setter. The setters write the presenter's fields directly, so those
 * fields cannot be private, and a component that already holds the values can call the setters on
 * their own.
 */
package com.mirevia.sushimarket.presentation.screens.deleteAccount;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountPresenter_MembersInjector implements MembersInjector<DeleteAccountPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private DeleteAccountPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
  }

  @Override
  public void injectMembers(DeleteAccountPresenter instance) {
    // Each call draws a value from every provider through get(). Whether that is a shared object
    // or a new one depends on how the provider was bound, not on this class.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
  }

  public static MembersInjector<DeleteAccountPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider) {
    return new DeleteAccountPresenter_MembersInjector(contextProvider, settingsManagerProvider, serverApiServiceProvider);
  }

  public static void injectContext(DeleteAccountPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(DeleteAccountPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectServerApiService(DeleteAccountPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }
}
