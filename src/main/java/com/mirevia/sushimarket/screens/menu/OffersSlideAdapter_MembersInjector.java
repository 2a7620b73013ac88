/*
 * Fills OffersSlideAdapter's injected fields from providers. injectMembers takes one Context and
 * one Picasso from their providers and writes them straight into the adapter's package-private
 * mContext and mPicasso. The static helpers set a single field each and can be called on their
 * own.
 */
package com.mirevia.sushimarket.screens.menu;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersSlideAdapter_MembersInjector
implements MembersInjector<OffersSlideAdapter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Picasso> mPicassoProvider;

  public OffersSlideAdapter_MembersInjector(Provider<Context> mContextProvider,
      Provider<Picasso> mPicassoProvider) {
    this.mContextProvider = mContextProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<OffersSlideAdapter> create(
      Provider<Context> mContextProvider, Provider<Picasso> mPicassoProvider) {
    return new OffersSlideAdapter_MembersInjector(mContextProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(OffersSlideAdapter instance) {
    // Each injection asks the providers again; whether the same instance comes back depends on how
    // each provider is bound.
    injectMContext(instance, mContextProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  public static void injectMContext(OffersSlideAdapter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMPicasso(OffersSlideAdapter instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
