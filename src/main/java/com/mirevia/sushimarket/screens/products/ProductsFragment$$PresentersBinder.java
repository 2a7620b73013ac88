/*
 * Tells Moxy which presenter field ProductsFragment has and how to fill it. A single
 * PresenterField covers mProductsPresenter: it builds a new ProductsPresenter when one is needed
 * and writes the presenter back into the fragment field.
 */
package com.mirevia.sushimarket.screens.products;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductsFragment$$PresentersBinder extends PresenterBinder<ProductsFragment> {
  @Override
  public List<PresenterField<? super ProductsFragment>> getPresenterFields() {
    List<PresenterField<? super ProductsFragment>> result = new ArrayList<>(1);
    result.add(new MProductsPresenterBinder());
    return result;
  }

  public class MProductsPresenterBinder extends PresenterField<ProductsFragment> {
    public MProductsPresenterBinder() {
      super("mProductsPresenter", null, ProductsPresenter.class);
    }

    @Override
    public void bind(ProductsFragment target, MvpPresenter presenter) {
      // The fragment field is package-private, so this binder must stay in the same package.
      target.mProductsPresenter = (ProductsPresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ProductsFragment target) {
      // The ProductsPresenter constructor is package-private and runs the component injection, so
      // the new presenter already has its dependencies.
      return new ProductsPresenter();
    }
  }
}
