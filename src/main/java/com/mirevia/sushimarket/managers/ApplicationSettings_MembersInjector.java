/*
 * Sets the package-visible mAppContext field of ApplicationSettings from a Context provider,
 * calling the provider each time injectMembers runs; the static injectMAppContext does the same
 * assignment with a context passed in directly.
 */
package com.mirevia.sushimarket.managers;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationSettings_MembersInjector implements MembersInjector<ApplicationSettings> {
  private final Provider<Context> mAppContextProvider;

  public ApplicationSettings_MembersInjector(Provider<Context> mAppContextProvider) {
    this.mAppContextProvider = mAppContextProvider;
  }

  public static MembersInjector<ApplicationSettings> create(
      Provider<Context> mAppContextProvider) {
    return new ApplicationSettings_MembersInjector(mAppContextProvider);
  }

  @Override
  public void injectMembers(ApplicationSettings instance) {
    injectMAppContext(instance, mAppContextProvider.get());
  }

  public static void injectMAppContext(ApplicationSettings instance, Context mAppContext) {
    instance.mAppContext = mAppContext;
  }
}
