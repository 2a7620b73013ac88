/*
 * Tells the Moxy presenter machinery how to fill the two presenter fields of ConfirmationActivity.
 * getPresenterFields returns one field object per presenter. Each object creates its presenter
 * through providePresenter and then stores it into the activity through bind. The tag string of
 * each field matches the activity property that it fills.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.confirmation

import com.mirevia.sushimarket.presentation.screens.authorization.login.LoginPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ConfirmationActivity$$PresentersBinder` :
    PresenterBinder<ConfirmationActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ConfirmationActivity>> {
    // The capacity of 2 matches the two field objects added below.
    val presenters = ArrayList<PresenterField<in ConfirmationActivity>>(2)

    presenters.add(ConfirmPresenterBinder())
    presenters.add(LoginPresenterBinder())

    return presenters
  }

  inner class ConfirmPresenterBinder :
      PresenterField<ConfirmationActivity>("confirmPresenter", null, ConfirmationPresenter::class.java)
       {
    override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
      // The cast depends on providePresenter for this field having returned a
      // ConfirmationPresenter; any other type would throw ClassCastException.
      target.confirmPresenter = presenter as ConfirmationPresenter
    }

    override fun providePresenter(delegated: ConfirmationActivity): MvpPresenter<*> =
        ConfirmationPresenter()
  }

  inner class LoginPresenterBinder :
      PresenterField<ConfirmationActivity>("loginPresenter", null, LoginPresenter::class.java)
       {
    override fun bind(target: ConfirmationActivity, presenter: MvpPresenter<*>) {
      // The same pairing applies here: bind expects the LoginPresenter that providePresenter below
      // creates.
      target.loginPresenter = presenter as LoginPresenter
    }

    override fun providePresenter(delegated: ConfirmationActivity): MvpPresenter<*> =
        LoginPresenter()
  }
}
