/*
 * Describes CitiesActivity's single presenter field to Moxy. getPresenterFields returns a new
 * one-element list holding MCitiesPresenterBinder. Its providePresenter builds a new
 * CitiesPresenter, and its bind casts the presenter Moxy hands back and stores it in
 * mCitiesPresenter.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CitiesActivity$$PresentersBinder extends PresenterBinder<CitiesActivity> {

    @Override
    public List<PresenterField<? super CitiesActivity>> getPresenterFields() {
        List<PresenterField<? super CitiesActivity>> result = new ArrayList<>(1);
        result.add(new MCitiesPresenterBinder());
        return result;
    }

    public class MCitiesPresenterBinder extends PresenterField<CitiesActivity> {
        public MCitiesPresenterBinder() {
            super("mCitiesPresenter", null, CitiesPresenter.class);
        }

        @Override
        public void bind(CitiesActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is a CitiesPresenter, which is what
            // providePresenter makes.
            target.mCitiesPresenter = (CitiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CitiesActivity delegated) {
            return new CitiesPresenter();
        }
    }
}
