/*
 * Tells Moxy which presenters ProductDetailsActivity holds and how to create and assign them. Each
 * inner PresenterField names one field, creates its presenter with a no-argument constructor, and
 * casts and stores the presenter Moxy returns into that field. getPresenterFields hands Moxy both
 * binders.
 */
package com.mirevia.sushimarket.screens.productdetails;

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductDetailsActivity$$PresentersBinder extends PresenterBinder<ProductDetailsActivity> {

    public class MProductDetailsPresenterBinder extends PresenterField<ProductDetailsActivity> {
        public MProductDetailsPresenterBinder() {
            // The field name is passed as the first argument and the second is left null. The
            // class lets Moxy know which presenter type this field expects.
            super("mProductDetailsPresenter", null, ProductDetailsPresenter.class);
        }

        @Override
        public void bind(ProductDetailsActivity target, MvpPresenter presenter) {
            // The cast holds only if Moxy passes back a presenter of the class given above; any
            // other type throws ClassCastException here.
            target.mProductDetailsPresenter = (ProductDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductDetailsActivity target) {
            // A new presenter is built without looking at the activity. Whether Moxy reuses an
            // existing one instead is decided by Moxy, not by this method.
            return new ProductDetailsPresenter();
        }
    }

    public class MBasketControllerPresenterBinder extends PresenterField<ProductDetailsActivity> {
        public MBasketControllerPresenterBinder() {
            super("mBasketControllerPresenter", null, BasketControllerPresenter.class);
        }

        @Override
        public void bind(ProductDetailsActivity target, MvpPresenter presenter) {
            target.mBasketControllerPresenter = (BasketControllerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductDetailsActivity target) {
            return new BasketControllerPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ProductDetailsActivity>> getPresenterFields() {
        // The list is sized for exactly the two fields. The basket binder is added before the
        // product-details binder.
        List<PresenterField<? super ProductDetailsActivity>> presenters = new ArrayList<>(2);
        presenters.add(new MBasketControllerPresenterBinder());
        presenters.add(new MProductDetailsPresenterBinder());
        return presenters;
    }
}
