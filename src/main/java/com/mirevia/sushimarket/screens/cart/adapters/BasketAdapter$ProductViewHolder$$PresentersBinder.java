/*
 * Lets Moxy supply ProductViewHolder with its BasketControllerPresenter. getPresenterFields lists
 * one field binder: its providePresenter builds a new presenter, and its bind assigns it to the
 * holder's mBasketControllerPresenter.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL")
public class BasketAdapter$ProductViewHolder$$PresentersBinder extends PresenterBinder<BasketAdapter.ProductViewHolder> {
    @Override
    public List<PresenterField<? super BasketAdapter.ProductViewHolder>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field this holder declares.
        List<PresenterField<? super BasketAdapter.ProductViewHolder>> list = new ArrayList<>(1);
        list.add(new MBasketControllerPresenterBinder());
        return list;
    }

    public class MBasketControllerPresenterBinder extends PresenterField<BasketAdapter.ProductViewHolder> {
        public MBasketControllerPresenterBinder() {
            // The tag and class identify the presenter slot; the tag equals the holder's field
            // name.
            super("mBasketControllerPresenter", null, BasketControllerPresenter.class);
        }

        @Override
        public void bind(BasketAdapter.ProductViewHolder target, MvpPresenter presenter) {
            // The cast fails with ClassCastException if the presenter passed in is of another
            // type.
            target.mBasketControllerPresenter = (BasketControllerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BasketAdapter.ProductViewHolder delegateProvider) {
            return new BasketControllerPresenter();
        }
    }
}
