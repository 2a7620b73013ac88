/*
 * Tells Moxy which presenter fields of CartActivity to fill. getPresenterFields returns one
 * PresenterField per field, and each one names its field and presenter class, builds a new
 * presenter in providePresenter and writes it into the activity in bind.
 */
package com.mirevia.sushimarket.screens.cart;

import com.mirevia.sushimarket.screens.promo.PromoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CartActivity$$PresentersBinder extends PresenterBinder<CartActivity> {
    @Override
    public List<PresenterField<? super CartActivity>> getPresenterFields() {
        // Capacity 2 matches the two binders added below; their order is the order Moxy receives
        // them.
        List<PresenterField<? super CartActivity>> presenters = new ArrayList<>(2);
        presenters.add(new MCartPresenterBinder());
        presenters.add(new MPromoPresenterBinder());
        return presenters;
    }

    public class MPromoPresenterBinder extends PresenterField<CartActivity> {
        public MPromoPresenterBinder() {
            // Passes the field name, a null id and the presenter class; bind assigns the field
            // directly, so it must stay package-visible in CartActivity.
            super("mPromoPresenter", null, PromoPresenter.class);
        }

        @Override
        public void bind(CartActivity target, MvpPresenter presenter) {
            target.mPromoPresenter = (PromoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartActivity delegatedTarget) {
            // Each call builds a new PromoPresenter; the activity keeps no instance of its own.
            return new PromoPresenter();
        }
    }

    public class MCartPresenterBinder extends PresenterField<CartActivity> {
        public MCartPresenterBinder() {
            super("mCartPresenter", null, CartPresenter.class);
        }

        @Override
        public void bind(CartActivity target, MvpPresenter presenter) {
            target.mCartPresenter = (CartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CartActivity delegatedTarget) {
            return new CartPresenter();
        }
    }
}
