/*
 * Tells Moxy which presenter fields ConfirmationActivity has and how to fill them.
 * getPresenterFields returns one PresenterField per injected presenter, each naming its field and
 * presenter class. Moxy asks each field to create a new presenter when needed, then calls bind to
 * cast it and assign it into the matching activity property.
 */
package com.mirevia.sushimarket

import com.mirevia.sushimarket.screens.confirmation.ConfirmationPresenter
import com.mirevia.sushimarket.screens.login.LoginPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ConfirmationActivity$$PresentersBinder` : PresenterBinder<ConfirmationActivity>() {

    /**
     * Capacity 2 matches the two presenter fields; the confirmation presenter is listed first.
     */
    override fun getPresenterFields(): List<PresenterField<in ConfirmationActivity>> = ArrayList<PresenterField<in ConfirmationActivity>>(2).apply {
        add(ConfirmationPresenterBinder())
        add(LoginPresenterBinder())
    }

    inner class ConfirmationPresenterBinder : PresenterField<ConfirmationActivity>("confirmationPresenter", null, ConfirmationPresenter::class.java) {
        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing back the presenter type this field provides; any
            // other type throws ClassCastException.
            target.confirmationPresenter = presenter as ConfirmationPresenter
        }

        override fun providePresenter(delegateTo: ConfirmationActivity): MvpPresenter<*> = ConfirmationPresenter()
    }

    inner class LoginPresenterBinder : PresenterField<ConfirmationActivity>("loginPresenter", null, LoginPresenter::class.java) {
        override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
            target.loginPresenter = presenter as LoginPresenter
        }

        override fun providePresenter(delegateTo: ConfirmationActivity): MvpPresenter<*> = LoginPresenter()
    }
}
