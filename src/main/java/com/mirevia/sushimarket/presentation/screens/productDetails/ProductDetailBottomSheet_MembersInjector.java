/*
 * Sets the Picasso field of a ProductDetailBottomSheet from a stored Dagger provider, calling
 * get() once per injectMembers call.
 */
package com.mirevia.sushimarket.presentation.screens.productDetails;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailBottomSheet_MembersInjector
    implements MembersInjector<ProductDetailBottomSheet> {
  private final Provider<Picasso> picassoProvider;

  public ProductDetailBottomSheet_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ProductDetailBottomSheet> create(Provider<Picasso> picassoProvider) {
    return new ProductDetailBottomSheet_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ProductDetailBottomSheet instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a component that already holds a Picasso instance can set the field without
   * creating this injector.
   */
  public static void injectPicasso(ProductDetailBottomSheet instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
