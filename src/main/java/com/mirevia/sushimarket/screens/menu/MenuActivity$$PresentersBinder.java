/*
 * Connects four presenters to MenuActivity for the moxy library: getPresenterFields hands back one
 * PresenterField per presenter, in the order menu, categories, cart, offers. Each field gives moxy
 * a tag, a null second argument and the presenter class. When a presenter is needed,
 * providePresenter builds it, and bind writes it into the matching package-visible field of the
 * activity.
 */
package com.mirevia.sushimarket.screens.menu;

import com.mirevia.sushimarket.screens.cart.CartPresenter;
import com.mirevia.sushimarket.screens.menu.categories.CategoriesPresenter;
import com.mirevia.sushimarket.screens.offers.OffersPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MenuActivity$$PresentersBinder extends PresenterBinder<MenuActivity> {
    @Override
    public List<PresenterField<? super MenuActivity>> getPresenterFields() {
        // The capacity of 4 matches the four fields added below.
        List<PresenterField<? super MenuActivity>> list = new ArrayList<>(4);
        list.add(new MMenuPresenterBinder());
        list.add(new MCategoriesPresenterBinder());
        list.add(new MCartPresenterBinder());
        list.add(new MOffersPresenterBinder());
        return list;
    }

    public class MMenuPresenterBinder extends PresenterField<MenuActivity> {
        public MMenuPresenterBinder() {
            // The tag string is the name of the target field. A field renamed in MenuActivity has
            // to be renamed here as well, because bind writes that field directly.
            super("mMenuPresenter", null, MenuPresenter.class);
        }

        @Override
        public void bind(MenuActivity target, MvpPresenter presenter) {
            // The cast assumes the presenter handed in is a MenuPresenter, like the one
            // providePresenter returns. Any other type would throw ClassCastException.
            target.mMenuPresenter = (MenuPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MenuActivity target) {
            // The presenter is built with no arguments and the target is not used. MenuActivity
            // later hands it its dependencies through ingest.
            return new MenuPresenter();
        }
    }

    public class MCategoriesPresenterBinder extends PresenterField<MenuActivity> {
        public MCategoriesPresenterBinder() {
            super("mCategoriesPresenter", null, CategoriesPresenter.class);
        }

        @Override
        public void bind(MenuActivity target, MvpPresenter presenter) {
            target.mCategoriesPresenter = (CategoriesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MenuActivity target) {
            return new CategoriesPresenter();
        }
    }

    public class MCartPresenterBinder extends PresenterField<MenuActivity> {
        public MCartPresenterBinder() {
            super("mCartPresenter", null, CartPresenter.class);
        }

        @Override
        public void bind(MenuActivity target, MvpPresenter presenter) {
            target.mCartPresenter = (CartPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MenuActivity target) {
            return new CartPresenter();
        }
    }

    public class MOffersPresenterBinder extends PresenterField<MenuActivity> {
        public MOffersPresenterBinder() {
            super("mOffersPresenter", null, OffersPresenter.class);
        }

        @Override
        public void bind(MenuActivity target, MvpPresenter presenter) {
            target.mOffersPresenter = (OffersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MenuActivity target) {
            return new OffersPresenter();
        }
    }
}
