/*
 * Tells Moxy how to fill the presenter field of AdditionalProductViewHolder. getPresenterFields
 * returns one PresenterField: its providePresenter creates a BasketControllerPresenter, and its
 * bind stores that presenter in the holder's mBasketControllerPresenter field.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import com.mirevia.sushimarket.controllers.basketcontroller.BasketControllerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings("ALL")
public class BasketAdapter$AdditionalProductViewHolder$$PresentersBinder extends PresenterBinder<BasketAdapter.AdditionalProductViewHolder> {
    @Override
    public List<PresenterField<? super BasketAdapter.AdditionalProductViewHolder>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field this holder declares.
        List<PresenterField<? super BasketAdapter.AdditionalProductViewHolder>> list = new ArrayList<>(1);
        list.add(new MBasketControllerPresenterBinder());
        return list;
    }

    public class MBasketControllerPresenterBinder extends PresenterField<BasketAdapter.AdditionalProductViewHolder> {
        public MBasketControllerPresenterBinder() {
            // The tag string equals the holder's field name, and the class tells Moxy which
            // presenter type this slot holds.
            super("mBasketControllerPresenter", null, BasketControllerPresenter.class);
        }

        @Override
        public void bind(BasketAdapter.AdditionalProductViewHolder target, MvpPresenter presenter) {
            // The unchecked cast throws ClassCastException if any presenter other than a
            // BasketControllerPresenter is passed in.
            target.mBasketControllerPresenter = (BasketControllerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BasketAdapter.AdditionalProductViewHolder delegateProvider) {
            // Returns a new presenter on every call with no product set; the holder's setProduct
            // supplies the product afterwards.
            return new BasketControllerPresenter();
        }
    }
}
