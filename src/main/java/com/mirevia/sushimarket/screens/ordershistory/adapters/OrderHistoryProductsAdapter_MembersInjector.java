/*
 * Fills the injected fields of OrderHistoryProductsAdapter through Dagger's MembersInjector
 * interface. Each Provider passed in is asked for one instance per injectMembers call. The static
 * inject methods assign a single field directly, which works because the adapter's injected fields
 * are package-private and this class shares its package.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import android.content.Context;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryProductsAdapter_MembersInjector implements MembersInjector<OrderHistoryProductsAdapter> {
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public OrderHistoryProductsAdapter_MembersInjector(Provider<Picasso> mPicassoProvider,
      Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mContextProvider = mContextProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<OrderHistoryProductsAdapter> create(
      Provider<Picasso> mPicassoProvider, Provider<Context> mContextProvider,
      Provider<ApplicationSettings> mApplicationSettingsProvider) {
    return new OrderHistoryProductsAdapter_MembersInjector(mPicassoProvider, mContextProvider, mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(OrderHistoryProductsAdapter instance) {
    // Whether each get returns a fresh or a shared instance depends on the provider's scope; the
    // adapter keeps whatever it receives.
    injectMPicasso(instance, mPicassoProvider.get());
    injectMContext(instance, mContextProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMPicasso(OrderHistoryProductsAdapter instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMContext(OrderHistoryProductsAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMApplicationSettings(OrderHistoryProductsAdapter instance,
      ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
