/*
 * Sets the server API service and settings manager fields of a MyCardPresenter. create stores the
 * two providers. injectMembers fetches one value from each, service first, and passes it to a
 * static setter that writes the field straight onto the presenter. The setters can also be called
 * alone with values already in hand.
 */
package com.mirevia.sushimarket.presentation.screens.myCard;

import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyCardPresenter_MembersInjector implements MembersInjector<MyCardPresenter> {
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private MyCardPresenter_MembersInjector(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(MyCardPresenter instance) {
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static MembersInjector<MyCardPresenter> create(
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MyCardPresenter_MembersInjector(serverApiServiceProvider, settingsManagerProvider);
  }

  /**
   * Direct field assignment: the presenter's field must not be private for this to compile from
   * this package.
   */
  public static void injectServerApiService(MyCardPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectSettingsManager(MyCardPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
