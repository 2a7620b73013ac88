/*
 * Drives MyCardView; loading starts when the first view attaches, and the dialog calls
 * loadUserCard again on retry.
 */
package com.mirevia.sushimarket.screens.profile.mycard

import com.mirevia.sushimarket.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class MyCardPresenter : BasePresenter<MyCardView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserCard()
    }

    fun loadUserCard() {

    }

    fun deleteCard() {

    }

    fun makeMainCard() {

    }
}
