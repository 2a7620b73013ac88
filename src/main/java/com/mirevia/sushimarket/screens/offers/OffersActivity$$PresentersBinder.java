/*
 * Tells Moxy how to supply an OffersActivity's presenter. getPresenterFields returns one field
 * descriptor: its providePresenter builds a new OffersPresenter, and its bind casts the presenter
 * Moxy hands back and stores it in mOffersPresenter.
 */
package com.mirevia.sushimarket.screens.offers;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OffersActivity$$PresentersBinder extends PresenterBinder<OffersActivity> {
    @Override
    public List<PresenterField<?super OffersActivity>> getPresenterFields() {
        List<PresenterField<?super OffersActivity>> list = new ArrayList<PresenterField<?super OffersActivity>>(1);
        list.add(new MOffersPresenterBinder());
        return list;
    }

    public class MOffersPresenterBinder extends PresenterField<OffersActivity> {
        public MOffersPresenterBinder() {
            // The field is registered under the tag "mOffersPresenter" with a null presenter id.
            super("mOffersPresenter", null, OffersPresenter.class);
        }

        @Override
        public void bind(OffersActivity object, MvpPresenter presenter) {
            object.mOffersPresenter = (OffersPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OffersActivity object) {
            return new OffersPresenter();
        }
    }

}
