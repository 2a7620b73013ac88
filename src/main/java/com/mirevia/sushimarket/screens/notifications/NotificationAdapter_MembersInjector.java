/*
 * Fills NotificationAdapter's Picasso field from a Dagger provider. Each injectMembers call gets a
 * value from the provider and hands it to injectMPicasso, which writes the package-visible field
 * directly.
 */
package com.mirevia.sushimarket.screens.notifications;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAdapter_MembersInjector implements MembersInjector<NotificationAdapter> {
  private final Provider<Picasso> mPicassoProvider;

  /**
   * Keeps the provider rather than a Picasso, so the value is resolved at each injection.
   */
  public NotificationAdapter_MembersInjector(Provider<Picasso> mPicassoProvider) {
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<NotificationAdapter> create(Provider<Picasso> mPicassoProvider) {
    return new NotificationAdapter_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(NotificationAdapter instance) {
    injectMPicasso(instance, mPicassoProvider.get());
  }

  public static void injectMPicasso(NotificationAdapter instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
