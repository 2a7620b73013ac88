/*
 * Supplies Moxy with the one presenter field of PickupFragment, named "presenter": Moxy asks it
 * for a new PickupPresenter when needed, then hands an instance back to be stored on the fragment.
 */
package com.mirevia.sushimarket.presentation.screens.map.pickup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PickupFragment$$PresentersBinder` : moxy.PresenterBinder<PickupFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PickupFragment>> {
        val result: MutableList<PresenterField<in PickupFragment>> = java.util.ArrayList(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder :
        PresenterField<PickupFragment>(
            "presenter",
            null,
            PickupPresenter::class.java
        ) {
        override fun bind(
            target: PickupFragment,
            presenter: MvpPresenter<*>?,
        ) {
            target.presenter = presenter as PickupPresenter
        }

        /**
         * Each call builds a fresh PickupPresenter, and the fragment passed in is not used to
         * build it.
         */
        override fun providePresenter(delegated: PickupFragment): MvpPresenter<*> = PickupPresenter()
    }
}
