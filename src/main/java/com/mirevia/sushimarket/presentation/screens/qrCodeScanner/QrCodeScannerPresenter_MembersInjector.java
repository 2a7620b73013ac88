/*
 * Fills four fields of a QrCodeScannerPresenter from Dagger providers stored at construction: the
 * Android Context, a Gson instance, the coroutine-based server API service and the application
 * settings. All four fields are declared on the presenter itself, so injectMembers calls the local
 * static setters in turn. Each provider is resolved once per call.
 */
package com.mirevia.sushimarket.presentation.screens.qrCodeScanner;

import android.content.Context;

import com.google.gson.Gson;
import com.mirevia.sushimarket.data.repository.ServerApiCoroutinesService;
import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeScannerPresenter_MembersInjector
    implements MembersInjector<QrCodeScannerPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Despite the name serverApiServiceProvider, this supplies a ServerApiCoroutinesService, which
   * is written to the presenter's serverApiService field.
   */
  private final Provider<ServerApiCoroutinesService> serverApiServiceProvider;

  private final Provider<ApplicationSettings> applicationSettingsProvider;

  public QrCodeScannerPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.serverApiServiceProvider = serverApiServiceProvider;
    this.applicationSettingsProvider = applicationSettingsProvider;
  }

  public static MembersInjector<QrCodeScannerPresenter> create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<ServerApiCoroutinesService> serverApiServiceProvider,
      Provider<ApplicationSettings> applicationSettingsProvider) {
    return new QrCodeScannerPresenter_MembersInjector(contextProvider, gsonProvider, serverApiServiceProvider, applicationSettingsProvider);
  }

  @Override
  public void injectMembers(QrCodeScannerPresenter instance) {
    // No field depends on another, so the order of these four assignments carries no meaning.
    injectContext(instance, contextProvider.get());
    injectGson(instance, gsonProvider.get());
    injectServerApiService(instance, serverApiServiceProvider.get());
    injectApplicationSettings(instance, applicationSettingsProvider.get());
  }

  /**
   * The static setters let a component assign values it has already resolved without creating this
   * injector. Each setter writes a package-visible field directly.
   */
  public static void injectContext(QrCodeScannerPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGson(QrCodeScannerPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectServerApiService(QrCodeScannerPresenter instance,
      ServerApiCoroutinesService serverApiService) {
    instance.serverApiService = serverApiService;
  }

  public static void injectApplicationSettings(QrCodeScannerPresenter instance,
      ApplicationSettings applicationSettings) {
    instance.applicationSettings = applicationSettings;
  }
}
