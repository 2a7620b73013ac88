/*
 * Tells Moxy which SplashActivity field holds a presenter and how to fill it. getPresenterFields
 * returns a single field entry for "presenter"; its providePresenter creates a new
 * SplashPresenter, and bind casts that presenter and stores it on the activity.
 */
package com.mirevia.sushimarket.presentation.screens.splash

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> {
        val presenters = ArrayList<PresenterField<in SplashActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SplashActivity>("presenter", null, SplashPresenter::class.java) {

        override fun bind(target: SplashActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegated: SplashActivity): MvpPresenter<*> {
            return SplashPresenter()
        }

    }

}
