/*
 * Tells Moxy which presenter properties ConfirmationActivity has and how to fill them. Each inner
 * PresenterField names one property, creates a fresh presenter in providePresenter and casts and
 * assigns it to the activity in bind. getPresenterFields returns both fields, which is how
 * confirmPresenter and loginPresenter get set before the activity uses them.
 */
package com.mirevia.sushimarket.screens.confirmation

import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter
import com.mirevia.sushimarket.screens.login.LoginPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmationActivity$$PresentersBinder`: PresenterBinder<ConfirmationActivity>() {
    inner class ConfirmPresenterBinder :
        PresenterField<ConfirmationActivity>("confirmPresenter", null, ConfirmationPresenter::class.java) {

        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if a presenter of another type is handed over for
            // this field.
            target.confirmPresenter = presenter as ConfirmationPresenter
        }

        override fun providePresenter(delegated: ConfirmationActivity?): MvpPresenter<*> {
            return ConfirmationPresenter()
        }
    }

    inner class LoginPresenterBinder :
            PresenterField<ConfirmationActivity>("loginPresenter", null, LoginPresenter::class.java) {

        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>?) {
            target.loginPresenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegated: ConfirmationActivity?): MvpPresenter<*> {
            return LoginPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmationActivity>> =
        arrayListOf(ConfirmPresenterBinder(), LoginPresenterBinder())
}
