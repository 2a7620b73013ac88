/*
 * Tells Moxy how to create and attach the shops screen's presenter. getPresenterFields returns a
 * single field binder, which builds a ShopsPresenter with no arguments and writes it into
 * ShopsActivity.mShopsPresenter. ShopsActivity later passes a built ShopsComponent to that
 * presenter through ingest.
 */
package com.mirevia.sushimarket.screens.shops;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ShopsActivity$$PresentersBinder extends PresenterBinder<ShopsActivity> {

    @Override
    public List<PresenterField<? super ShopsActivity>> getPresenterFields() {
        List<PresenterField<? super ShopsActivity>> list = new ArrayList<>(1);
        list.add(new MShopsPresenterBinder());
        return list;
    }

    public class MShopsPresenterBinder extends PresenterField<ShopsActivity> {

        public MShopsPresenterBinder() {
            super("mShopsPresenter", null, ShopsPresenter.class);
        }

        @Override
        public void bind(ShopsActivity target, MvpPresenter presenter) {
            // The cast holds because this binder's providePresenter only ever creates a
            // ShopsPresenter.
            target.mShopsPresenter = (ShopsPresenter) presenter ;
        }

        @Override
        public MvpPresenter<?> providePresenter(ShopsActivity target) {
            return new ShopsPresenter();
        }

    }
}
