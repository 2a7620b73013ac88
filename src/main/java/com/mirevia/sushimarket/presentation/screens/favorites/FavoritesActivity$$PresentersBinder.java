/*
 * Tells Moxy which presenter fields FavoritesActivity has and how to fill them. getPresenterFields
 * returns a one-element list holding the binder for mFavoritesPresenter. That binder constructs a
 * new FavoritesPresenter when asked, then casts it and assigns it to the activity field in bind.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavoritesActivity$$PresentersBinder extends PresenterBinder<FavoritesActivity> {
    @Override
    public List<PresenterField<? super FavoritesActivity>> getPresenterFields() {
        // The capacity of 1 matches the single presenter field the activity declares.
        List<PresenterField<? super FavoritesActivity>> list = new ArrayList<>(1);

        list.add(new MFavoritesPresenterBinder());
        return list;
    }


    public class MFavoritesPresenterBinder extends PresenterField<FavoritesActivity> {
        public MFavoritesPresenterBinder() {
            super("mFavoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(FavoritesActivity target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter built for this field; any other
            // presenter type would throw ClassCastException here.
            target.mFavoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavoritesActivity delegated) {
            // Builds a fresh presenter with no arguments; FavoritesPresenter injects its own
            // dependencies in its constructor.
            return new FavoritesPresenter();
        }
    }
}
