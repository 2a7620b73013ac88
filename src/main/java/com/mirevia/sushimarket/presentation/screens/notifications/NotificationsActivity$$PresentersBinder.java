/*
 * Tells the MVP library how NotificationsActivity gets its presenter. There is one field entry,
 * tagged "mPresenter", which creates a NotificationsPresenter when none exists and writes whatever
 * presenter it is handed into the activity's mPresenter field.
 */
package com.mirevia.sushimarket.presentation.screens.notifications;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NotificationsActivity$$PresentersBinder extends PresenterBinder<NotificationsActivity> {
    @Override
    public List<PresenterField<? super NotificationsActivity>> getPresenterFields() {
        List<PresenterField<? super NotificationsActivity>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<NotificationsActivity> {
        public MPresenterBinder() {
            super("mPresenter", null, NotificationsPresenter.class);
        }

        @Override
        public void bind(NotificationsActivity target, MvpPresenter presenter) {
            // The cast requires the presenter supplied under this tag to be a
            // NotificationsPresenter.
            target.mPresenter = (NotificationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NotificationsActivity delegated) {
            // Each call builds a fresh presenter, whose constructor runs its own dependency
            // injection.
            return new NotificationsPresenter();
        }
    }
}
