/*
 * Tells Moxy how to fill the @InjectPresenter field of ProductsAdapter.ProductHolder. The list
 * holds one field descriptor. It creates a BasketControllerPresenter with no arguments and, on
 * bind, casts the presenter and writes it into mBasketControllerPresenter.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductsAdapter$ProductHolder$$PresentersBinder extends PresenterBinder<ProductsAdapter.ProductHolder> {

    @Override
    public List<PresenterField<? super ProductsAdapter.ProductHolder>> getPresenterFields() {
        // A capacity of 1 matches the single presenter field declared on the holder.
        List<PresenterField<? super ProductsAdapter.ProductHolder>> presenters = new ArrayList<>(1);
        presenters.add(new MBasketControllerPresenterBinder());
        return presenters;
    }

    public class MBasketControllerPresenterBinder extends PresenterField<ProductsAdapter.ProductHolder> {
        public MBasketControllerPresenterBinder() {
            super("mBasketControllerPresenter", null, BasketControllerPresenter.class);
        }

        public void bind(ProductsAdapter.ProductHolder target, MvpPresenter presenter) {
            // Writes straight to the package-private field, which is why this class sits in the
            // holder's package.
            target.mBasketControllerPresenter = (BasketControllerPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(ProductsAdapter.ProductHolder target) {
            // Each request builds a fresh presenter; nothing from the target holder is passed in.
            return new BasketControllerPresenter();
        }
    }
}
