/*
 * Supplies an SbpBankListPresenter with its Context and settings manager, the only two fields this
 * injector touches. create keeps the two providers, and injectMembers reads them in that order and
 * passes each value to the static setter that assigns the field. The setters can also be used
 * alone when only one field needs replacing.
 */
package com.mirevia.sushimarket.presentation.screens.sbpBankList;

import android.content.Context;

import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SbpBankListPresenter_MembersInjector implements MembersInjector<SbpBankListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private SbpBankListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(SbpBankListPresenter instance) {
    // Values are fetched on every call, so injecting the same presenter twice replaces both fields
    // with whatever the providers return the second time.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<SbpBankListPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SbpBankListPresenter_MembersInjector(contextProvider, settingsManagerProvider);
  }

  public static void injectContext(SbpBankListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(SbpBankListPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
