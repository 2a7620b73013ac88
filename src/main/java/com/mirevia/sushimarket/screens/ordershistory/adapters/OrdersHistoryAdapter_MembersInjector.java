/*
 * Fills an OrdersHistoryAdapter's context and settings fields from two providers. injectMembers
 * takes one value from each provider and hands it to the matching static setter, which writes
 * straight into the adapter's package-visible field.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import android.content.Context;

import com.mirevia.sushimarket.managers.ApplicationSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersHistoryAdapter_MembersInjector
    implements MembersInjector<OrdersHistoryAdapter> {
  /**
   * Each provider is asked again on every injectMembers call, so whether adapters share one
   * Context or settings object depends on how the providers are scoped.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public OrdersHistoryAdapter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<OrdersHistoryAdapter> create(
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new OrdersHistoryAdapter_MembersInjector(mContextProvider, mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(OrdersHistoryAdapter instance) {
    // The context is set before the settings, and nothing else runs in between, so the adapter
    // should not read either field until this method has returned.
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  /**
   * The static setters let a caller inject one field on its own, without building this object.
   */
  public static void injectMContext(OrdersHistoryAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMApplicationSettings(
      OrdersHistoryAdapter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
