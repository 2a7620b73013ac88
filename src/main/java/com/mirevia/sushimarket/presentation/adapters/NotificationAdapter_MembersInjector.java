/*
 * Supplies NotificationAdapter with the Picasso instance it loads card images with: create wraps a
 * provider, and injectMembers takes one instance from it and sets mPicasso through injectMPicasso.
 */
package com.mirevia.sushimarket.presentation.adapters;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the @Inject fields of an adapter that already exists; they are assigned directly.
 */
public final class NotificationAdapter_MembersInjector implements MembersInjector<NotificationAdapter> {
  private final Provider<Picasso> mPicassoProvider;

  private NotificationAdapter_MembersInjector(Provider<Picasso> mPicassoProvider) {
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public void injectMembers(NotificationAdapter instance) {
    // NotificationAdapter calls mPicasso when it binds a card that has an image or has no payload,
    // so the field has to be set before such a bind.
    injectMPicasso(instance, mPicassoProvider.get());
  }

  public static MembersInjector<NotificationAdapter> create(Provider<Picasso> mPicassoProvider) {
    return new NotificationAdapter_MembersInjector(mPicassoProvider);
  }

  public static void injectMPicasso(NotificationAdapter instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
