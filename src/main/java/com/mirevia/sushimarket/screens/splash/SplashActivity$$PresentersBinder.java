/*
 * Tells Moxy how SplashActivity gets its presenter. getPresenterFields returns a single
 * PresenterField for mSplashPresenter. Its providePresenter creates a SplashPresenter through the
 * no-argument constructor, and bind casts that presenter and stores it in the activity field. The
 * presenter receives its dependencies afterwards, when SplashActivity passes it the component in
 * onCreate.
 */
package com.mirevia.sushimarket.screens.splash;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {

    public class MSplashPresenterBinder extends PresenterField<SplashActivity> {
        public MSplashPresenterBinder() {
            super("mSplashPresenter", null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            target.mSplashPresenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegateTarget) {
            return new SplashPresenter();
        }

    }

    @Override
    public List<PresenterField<? super SplashActivity>> getPresenterFields() {
        List<PresenterField<? super SplashActivity>> presenters = new ArrayList<>(1);
        presenters.add(new MSplashPresenterBinder());
        return presenters;
    }
}
