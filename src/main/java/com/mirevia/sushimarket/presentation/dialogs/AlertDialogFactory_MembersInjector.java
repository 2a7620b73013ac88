/*
 * Fills an AlertDialogFactory's mPicasso field from a provider. injectMembers takes one Picasso
 * per call, and the static injectMPicasso can set the field directly without a provider.
 */
package com.mirevia.sushimarket.presentation.dialogs;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertDialogFactory_MembersInjector implements MembersInjector<AlertDialogFactory> {
  private final Provider<Picasso> mPicassoProvider;

  public AlertDialogFactory_MembersInjector(Provider<Picasso> mPicassoProvider) {
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<AlertDialogFactory> create(Provider<Picasso> mPicassoProvider) {
    return new AlertDialogFactory_MembersInjector(mPicassoProvider);
  }

  @Override
  public void injectMembers(AlertDialogFactory instance) {
    injectMPicasso(instance, mPicassoProvider.get());
  }

  public static void injectMPicasso(AlertDialogFactory instance, Picasso mPicasso) {
    // Direct field write, so mPicasso must not become private.
    instance.mPicasso = mPicasso;
  }
}
