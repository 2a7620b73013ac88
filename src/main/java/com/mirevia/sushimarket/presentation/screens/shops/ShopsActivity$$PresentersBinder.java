/*
 * Tells Moxy how to create and attach the ShopsPresenter for a ShopsActivity. getPresenterFields
 * returns one field binder. Its providePresenter builds a ShopsPresenter with no arguments, and
 * its bind writes the presenter Moxy hands back into mShopsPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.shops;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ShopsActivity$$PresentersBinder extends PresenterBinder<ShopsActivity> {

    public class MShopsPresenterBinder extends PresenterField<ShopsActivity> {
        public MShopsPresenterBinder() {
            super("mShopsPresenter", null, ShopsPresenter.class);
        }

        @Override
        public void bind(ShopsActivity target, MvpPresenter presenter) {
            target.mShopsPresenter = (ShopsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShopsActivity delegated) {
            // The presenter gets no dependencies here; ShopsActivity.onCreate later passes it a
            // built ShopsComponent through ingest.
            return new ShopsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ShopsActivity>> getPresenterFields() {
        List<PresenterField<? super ShopsActivity>> list = new ArrayList<>(1);
        list.add(new MShopsPresenterBinder());
        return list;
    }

}
