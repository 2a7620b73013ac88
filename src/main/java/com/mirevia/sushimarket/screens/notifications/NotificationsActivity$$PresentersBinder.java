/*
 * Tells Moxy how to create the activity's presenter and attach it. getPresenterFields returns a
 * single descriptor for the field named "mPresenter". Moxy calls providePresenter to build a
 * NotificationsPresenter and bind to assign it to the activity.
 */
package com.mirevia.sushimarket.screens.notifications;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NotificationsActivity$$PresentersBinder extends PresenterBinder<NotificationsActivity> {
    public class MPresenterBinder extends PresenterField<NotificationsActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, NotificationsPresenter.class);
        }

        @Override
        public void bind(NotificationsActivity target, MvpPresenter presenter) {
            target.mPresenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsActivity target) {
            // The package-private constructor builds the adapter and runs the presenter's
            // injection.
            return new NotificationsPresenter();
        }
    }


    @Override
    public List<PresenterField<? super NotificationsActivity>> getPresenterFields() {
        // Sized for the one presenter field this activity declares.
        List<PresenterField<? super NotificationsActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MPresenterBinder());
        return presenters;
    }
}
