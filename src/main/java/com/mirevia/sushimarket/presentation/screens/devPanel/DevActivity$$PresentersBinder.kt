/*
 * Tells Moxy how to fill DevActivity's single @InjectPresenter field. providePresenter builds a
 * new DevPresenter, and bind casts the presenter Moxy hands back before storing it in
 * DevActivity.presenter.
 */
package com.mirevia.sushimarket.presentation.screens.devPanel

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DevActivity$$PresentersBinder` : moxy.PresenterBinder<DevActivity>() {

    override fun getPresenterFields(): List<PresenterField<in DevActivity>> {
        val presenters = ArrayList<PresenterField<in DevActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<DevActivity>(
        "presenter",
        null,
        DevPresenter::class.java
    ) {

        override fun bind(target: DevActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DevPresenter
        }

        override fun providePresenter(delegated: DevActivity): MvpPresenter<*> {
            return DevPresenter()
        }
    }
}
