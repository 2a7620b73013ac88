/*
 * Fills five dependency fields of an existing ConfirmationPresenter from providers. The
 * constructor or create stores one Provider per dependency, and injectMembers takes a value from
 * each one and passes it to the matching static setter. Each setter writes a presenter field
 * directly, so those fields must be reachable from this package and cannot be private. Nothing is
 * fetched or written when the injector is built, only when injectMembers is called.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.TimerManager;
import com.mirevia.sushimarket.utils.GalvenorUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmationPresenter_MembersInjector implements MembersInjector<ConfirmationPresenter> {
  /**
   * The injector keeps providers rather than values, so get is called again on every injectMembers
   * run; whether each call returns a new object or a shared one depends on the provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<TimerManager> timerManagerProvider;

  private final Provider<GalvenorUtils> galvenorProvider;

  public ConfirmationPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider, Provider<GalvenorUtils> galvenorProvider) {
    this.contextProvider = contextProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.galvenorProvider = galvenorProvider;
  }

  public static MembersInjector<ConfirmationPresenter> create(
      Provider<Context> contextProvider, Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<TimerManager> timerManagerProvider, Provider<GalvenorUtils> galvenorProvider) {
    // Builds the same injector as the constructor does, but returns it as the MembersInjector
    // interface type.
    return new ConfirmationPresenter_MembersInjector(contextProvider, serverApiServiceProvider, applicationSettingsProvider, timerManagerProvider, galvenorProvider);
  }

  @Override
  public void injectMembers(ConfirmationPresenter instance) {
    // The providers are read in a fixed order, context first and galvenor last. If one get call
    // throws, the fields assigned before it stay set and the later ones are left as they were.
    injectContext(instance, contextProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectTimerManager(instance, timerManagerProvider.get());
    injectGalvenor(instance, galvenorProvider.get());
  }

  /**
   * Each static setter assigns a single field without needing an injector instance and overwrites
   * whatever value is already there, including with null if null is passed.
   */
  public static void injectContext(ConfirmationPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectServerApiService(ConfirmationPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationSettings(ConfirmationPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectTimerManager(ConfirmationPresenter instance, TimerManager timerManager) {
    instance.timerManager = timerManager;
  }

  public static void injectGalvenor(ConfirmationPresenter instance, GalvenorUtils galvenor) {
    instance.galvenor = galvenor;
  }
}
