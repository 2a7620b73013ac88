/*
 * Builds SmsVerificationViewModel instances for Dagger from five collaborators: a Context,
 * StringProvider, SettingsManager, ServerApiCoroutinesService and TimerManagerCoroutines. create
 * captures the five providers once. get then reads each provider in that order and forwards the
 * values to newInstance, the only path to the constructor. Manual wiring can therefore call
 * newInstance directly with ready objects.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.smsVerification;

import android.content.Context;

import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManagerCoroutines;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SmsVerificationViewModel_Factory implements Factory<SmsVerificationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<TimerManagerCoroutines> timerManagerProvider;

  /**
   * Private, so create is the only way to obtain a factory, which keeps the constructor argument
   * order in one place.
   */
  private SmsVerificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<TimerManagerCoroutines> timerManagerProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  @Override
  public SmsVerificationViewModel get() {
    // Provider lookups happen per call, so a Context or timer manager bound with a narrower scope
    // yields whatever instance that scope holds when this view model is created.
    return newInstance(contextProvider.get(), stringProvider.get(), settingsManagerProvider.get(), serverApiServiceProvider.get(), timerManagerProvider.get());
  }

  public static SmsVerificationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<TimerManagerCoroutines> timerManagerProvider) {
    return new SmsVerificationViewModel_Factory(contextProvider, stringProvider, settingsManagerProvider, serverApiServiceProvider, timerManagerProvider);
  }

  public static SmsVerificationViewModel newInstance(Context context, StringProvider stringProvider,
      SettingsManager settingsManager, ServerApiCoroutinesService serverApiService,
      TimerManagerCoroutines timerManager) {
    return new SmsVerificationViewModel(context, stringProvider, settingsManager, serverApiService, timerManager);
  }
}
