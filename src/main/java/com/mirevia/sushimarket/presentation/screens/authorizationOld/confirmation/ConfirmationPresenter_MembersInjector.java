/*
 * Fills the fields of an already constructed ConfirmationPresenter rather than building one.
 * injectMembers pulls a Context, ServerApiCoroutinesService, SettingsManager and TimerManager from
 * four providers and writes each into the matching presenter field. Each static inject method sets
 * one field, so code holding a presenter can assign single dependencies without the providers. The
 * presenter's fields must be reachable from this package for the direct assignments to compile.
 * The presenter must not rely on them before injectMembers has run.
 */
package com.mirevia.sushimarket.presentation.screens.authorizationOld.confirmation;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmationPresenter_MembersInjector implements MembersInjector<ConfirmationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Supplies TimerManager, not the TimerManagerCoroutines that the view models in the
   * authorization package receive.
   */
  private final Provider<TimerManager> timerManagerProvider;

  private ConfirmationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  public static MembersInjector<ConfirmationPresenter> create(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new ConfirmationPresenter_MembersInjector(contextProvider, serverApiServiceProvider, settingsManagerProvider, timerManagerProvider);
  }

  @Override
  public void injectMembers(ConfirmationPresenter instance) {
    // Fields are set one after another in this order; if a provider throws, the fields assigned
    // before it stay set and the later ones stay unassigned.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
  }

  public static void injectContext(ConfirmationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(ConfirmationPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(ConfirmationPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectTimerManager(ConfirmationPresenter instance,
      TimerManager timerManager) {
    instance.timerManager = timerManager;
  }
}
