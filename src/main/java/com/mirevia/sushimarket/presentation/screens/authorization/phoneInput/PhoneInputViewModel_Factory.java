/*
 * Builds PhoneInputViewModel instances for Dagger. create stores four providers. Each get call
 * pulls a StringProvider, SettingsManager, ServerApiCoroutinesService and TimerManagerCoroutines
 * from them and hands them to newInstance, which calls the constructor with the arguments in that
 * same order. No Context is supplied to this view model, while a coroutine timer manager is.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.phoneInput;

import com.mirevia.sushimarket.core.providers.StringProvider;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;
import com.mirevia.sushimarket.managers.TimerManagerCoroutines;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhoneInputViewModel_Factory implements Factory<PhoneInputViewModel> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  /**
   * Supplies the coroutine-based timer manager; this provider is read only inside get, so each
   * view model triggers a fresh lookup.
   */
  private final Provider<TimerManagerCoroutines> timerManagerProvider;

  private PhoneInputViewModel_Factory(Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<TimerManagerCoroutines> timerManagerProvider) {
    this.stringProvider = stringProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  @Override
  public PhoneInputViewModel get() {
    // The argument order must match the newInstance signature; the four parameter types are all
    // distinct, so a mismatch fails to compile rather than silently swapping values.
    return newInstance(stringProvider.get(), settingsManagerProvider.get(), serverApiServiceProvider.get(), timerManagerProvider.get());
  }

  public static PhoneInputViewModel_Factory create(Provider<StringProvider> stringProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<TimerManagerCoroutines> timerManagerProvider) {
    return new PhoneInputViewModel_Factory(stringProvider, settingsManagerProvider, serverApiServiceProvider, timerManagerProvider);
  }

  public static PhoneInputViewModel newInstance(StringProvider stringProvider,
      SettingsManager settingsManager, ServerApiCoroutinesService serverApiService,
      TimerManagerCoroutines timerManager) {
    return new PhoneInputViewModel(stringProvider, settingsManager, serverApiService, timerManager);
  }
}
