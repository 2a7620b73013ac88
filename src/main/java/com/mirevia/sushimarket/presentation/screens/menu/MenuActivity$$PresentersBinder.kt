/*
 * Tells Moxy which presenters MenuActivity holds, how to create each one and how to store it back
 * into the activity. getPresenterFields returns one nested binder per presenter. Each binder pairs
 * a tag string and a presenter class with two steps: providePresenter builds a new instance, and
 * bind casts that instance and writes it into the matching lateinit property.
 */
package com.mirevia.sushimarket.presentation.screens.menu

import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesPresenter
import com.mirevia.sushimarket.presentation.screens.offers.OffersPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `MenuActivity$$PresentersBinder` : PresenterBinder<MenuActivity>() {

    /**
     * Builds a fresh list on every call, in the order menu, categories, cart, offers; the initial
     * capacity of 4 equals the number of adds.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in MenuActivity>> {
        val presenters = ArrayList<PresenterField<in MenuActivity>>(4)
        presenters.add(MenuPresenterBinder())
        presenters.add(CategoriesPresenterBinder())
        presenters.add(CartPresenterBinder())
        presenters.add(OffersPresenterBinder())

        return presenters
    }

    /**
     * The tag string and class given here identify this presenter; bind assigns the instance to
     * the property of the same name.
     */
    inner class MenuPresenterBinder : PresenterField<MenuActivity>(
        "menuPresenter",
        null,
        MenuPresenter::class.java
    ) {

        /**
         * The cast assumes Moxy passes back the presenter that this field provided; any other type
         * would throw ClassCastException. This assignment is what makes menuPresenter safe to use
         * in the activity.
         */
        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            target.menuPresenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            // The activity argument is ignored, and the presenter comes from its no-argument
            // constructor.
            return MenuPresenter()
        }
    }

    inner class CategoriesPresenterBinder : PresenterField<MenuActivity>(
        "categoriesPresenter",
        null,
        CategoriesPresenter::class.java
    ) {

        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            target.categoriesPresenter = presenter as CategoriesPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            return CategoriesPresenter()
        }
    }

    inner class CartPresenterBinder : PresenterField<MenuActivity>(
        "cartPresenter",
        null,
        CartPresenter::class.java
    ) {

        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            target.cartPresenter = presenter as CartPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            return CartPresenter()
        }
    }

    inner class OffersPresenterBinder : PresenterField<MenuActivity>(
        "offersPresenter",
        null,
        OffersPresenter::class.java
    ) {

        override fun bind(target: MenuActivity, presenter: MvpPresenter<*>) {
            target.offersPresenter = presenter as OffersPresenter
        }

        override fun providePresenter(delegated: MenuActivity): MvpPresenter<*> {
            return OffersPresenter()
        }
    }
}
