/*
 * Gives a BankAdapter its Picasso field. injectMembers takes one value from the provider saved by
 * the constructor or create and assigns it directly. injectPicasso sets that same field from a
 * value the caller already has.
 */
package com.mirevia.sushimarket.screens.ordering.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankAdapter_MembersInjector implements MembersInjector<BankAdapter> {
  private final Provider<Picasso> picassoProvider;

  public BankAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<BankAdapter> create(Provider<Picasso> picassoProvider) {
      return new BankAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(BankAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(BankAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
