/*
 * Fills the dependency fields of a FeedbackPresenter from Dagger providers. An injector is built
 * through create with four providers. injectMembers then pulls one value from each provider and
 * writes it straight into the presenter's fields through the static inject methods. The
 * presenter's fields must be visible from this package, since they are assigned directly rather
 * than through setters.
 */
package com.mirevia.sushimarket.presentation.screens.feedback;

import android.content.Context;

import com.mirevia.sushimarket.data.repository.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<ApplicationSettings> applicationSettingsProvider;

  private final Provider<ServerApiService> serverApiServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public FeedbackPresenter_MembersInjector(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    this.applicationSettingsProvider = applicationSettingsProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Works the same as the constructor and adds no caching, so every call returns a new injector.
   */
  public static MembersInjector<FeedbackPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new FeedbackPresenter_MembersInjector(applicationSettingsProvider, serverApiServiceProvider, retrofitProvider, contextProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so that one field can be set on its own, without a full injectMembers pass; a null
   * argument is stored as is.
   */
  public static void injectApplicationSettings(FeedbackPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }

  public static void injectServerApiService(FeedbackPresenter instance,
      ServerApiService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectRetrofit(FeedbackPresenter instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectContext(FeedbackPresenter instance, Context context) {
    instance.context = context;
  }
}
