/*
 * Tells Moxy that the cart screen holds one presenter field, mCartPresenter. getPresenterFields
 * hands back that single binder. providePresenter builds a new CartPresenter with no arguments,
 * and bind casts the instance and stores it in the activity's field.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CartActivity$$PresentersBinder extends PresenterBinder<CartActivity> {
    @Override
    public List<PresenterField<? super CartActivity>> getPresenterFields() {
        // The capacity of one matches the single field added below.
        List<PresenterField<? super CartActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MCartPresenterBinder());
        return presenters;
    }

    public class MCartPresenterBinder extends PresenterField<CartActivity> {
        public MCartPresenterBinder() {
            super("mCartPresenter", null, CartPresenter.class);
        }

        @Override
        public void bind(CartActivity target, MvpPresenter presenter) {
            // The cast assumes Moxy passes back the CartPresenter built by providePresenter.
            target.mCartPresenter = ((CartPresenter) presenter);
        }

        @Override
        public MvpPresenter<?> providePresenter(CartActivity delegated) {
            return new CartPresenter();
        }
    }
}
