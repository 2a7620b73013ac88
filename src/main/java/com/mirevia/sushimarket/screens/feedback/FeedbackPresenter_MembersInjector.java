/*
 * Fills the four injected fields of a FeedbackPresenter from Dagger providers. The constructor or
 * create stores one provider per dependency. injectMembers then calls get on each provider in a
 * fixed order (settings, API service, Retrofit, Context) and passes each value to a static setter
 * that writes the presenter's package-visible field directly. Each static setter can also be
 * called on its own to set a single field without going through a provider.
 */
package com.mirevia.sushimarket.screens.feedback;

import android.content.Context;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  // Providers are stored instead of values, so every injectMembers call asks each provider again;
  // whether that yields a new or a shared object depends on how the provider is scoped.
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

  // Static factory with the same effect as the constructor, returned as the MembersInjector
  // interface.
  public static MembersInjector<FeedbackPresenter> create(
      Provider<ApplicationSettings> applicationSettingsProvider,
      Provider<ServerApiService> serverApiServiceProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new FeedbackPresenter_MembersInjector(applicationSettingsProvider, serverApiServiceProvider, retrofitProvider, contextProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // Values are fetched at injection time, not at construction, so a failing provider surfaces
    // here.
    injectApplicationSettings(instance, applicationSettingsProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectRetrofit(instance, retrofitProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectApplicationSettings(FeedbackPresenter instance,
      ApplicationSettings applicationSettings) {
    // A plain field write, possible because the field is not private and this class shares the
    // presenter's package.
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
