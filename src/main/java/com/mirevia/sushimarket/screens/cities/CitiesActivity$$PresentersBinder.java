/*
 * Tells Moxy that CitiesActivity has one presenter field and how to fill it. getPresenterFields
 * returns a list holding the single binder, which builds a CitiesPresenter and casts it into
 * mCitiesPresenter when bound.
 */
package com.mirevia.sushimarket.screens.cities;

public class CitiesActivity$$PresentersBinder extends moxy.PresenterBinder<CitiesActivity> {
	@Override
	public java.util.List<moxy.presenter.PresenterField<? super CitiesActivity>> getPresenterFields() {
		java.util.List<moxy.presenter.PresenterField<? super CitiesActivity>> presenters = new java.util.ArrayList<moxy.presenter.PresenterField<? super CitiesActivity>>(
				1);
		presenters.add(new MCitiesPresenterBinder());
		return presenters;
	}

	public class MCitiesPresenterBinder extends moxy.presenter.PresenterField<CitiesActivity> {
		public MCitiesPresenterBinder() {
			super("mCitiesPresenter", null, CitiesPresenter.class);
		}

		@Override
		public void bind(CitiesActivity target, moxy.MvpPresenter presenter) {
			target.mCitiesPresenter = (CitiesPresenter) presenter;
		}

		@Override
		public moxy.MvpPresenter<?> providePresenter(CitiesActivity delegated) {
			// The activity argument is ignored; each call builds a new presenter with no
			// arguments.
			return new CitiesPresenter();
		}
	}

}
