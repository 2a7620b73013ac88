/*
 * Builds the list of presenter fields that the Moxy PresenterBinder base uses to create a
 * DeliveryPresenter for DeliveryActivity and assign it to the activity's mDeliveryPresenter field.
 */
package com.mirevia.sushimarket;

import com.mirevia.sushimarket.screens.delivery.DeliveryPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DeliveryActivity$$PresentersBinder extends PresenterBinder<DeliveryActivity> {

	@Override
	public List<PresenterField<? super DeliveryActivity>> getPresenterFields() {
		// Holds exactly one entry, because the activity has a single injected presenter.
		List<PresenterField<? super DeliveryActivity>> presentersList = new ArrayList<>(1);
		presentersList.add(new MDeliveryPresenterBinder());
		return presentersList;
	}

	public class MDeliveryPresenterBinder extends PresenterField<DeliveryActivity> {

		public MDeliveryPresenterBinder() {
			// Passes the tag "mDeliveryPresenter", a null presenter id and the presenter class to
			// PresenterField.
			super(
			/* mvpDelegate tag */ "mDeliveryPresenter",
			/* presenter id 	*/ null,
							  /* presenter class 	*/ DeliveryPresenter.class
			);
		}

		@Override
		public void bind(DeliveryActivity delegated, MvpPresenter presenter) {
			// The cast holds because providePresenter below only ever creates a DeliveryPresenter.
			delegated.mDeliveryPresenter = (DeliveryPresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(DeliveryActivity delegated) {
			return new DeliveryPresenter();
		}
	}
}
