/*
 * Fills the context, Picasso, Basket and ApplicationSettings fields of a BasketAdapter through
 * Dagger's MembersInjector interface. The four providers are captured at construction, either
 * directly or through create. injectMembers reads each provider once and passes the value to a
 * matching static setter, which writes the field straight onto the adapter.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.content.Context;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketAdapter_MembersInjector implements MembersInjector<BasketAdapter> {
    private final Provider<Context> mContextProvider;

    private final Provider<Picasso> mPicassoProvider;

    private final Provider<Basket> mBasketProvider;

    private final Provider<ApplicationSettings> mApplicationSettingsProvider;

    public BasketAdapter_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<Picasso> mPicassoProvider,
            Provider<Basket> mBasketProvider,
            Provider<ApplicationSettings> mApplicationSettingsProvider) {
        this.mContextProvider = mContextProvider;
        this.mPicassoProvider = mPicassoProvider;
        this.mBasketProvider = mBasketProvider;
        this.mApplicationSettingsProvider = mApplicationSettingsProvider;
    }

    public static MembersInjector<BasketAdapter> create(
            Provider<Context> mContextProvider,
            Provider<Picasso> mPicassoProvider,
            Provider<Basket> mBasketProvider,
            Provider<ApplicationSettings> mApplicationSettingsProvider) {
        return new BasketAdapter_MembersInjector(
                mContextProvider, mPicassoProvider, mBasketProvider, mApplicationSettingsProvider);
    }

    @Override
    public void injectMembers(BasketAdapter instance) {
        // Fields are filled in the order context, Picasso, basket, settings, so a provider that
        // throws leaves every later field unassigned.
        injectMContext(instance, mContextProvider.get());
        injectMPicasso(instance, mPicassoProvider.get());
        injectMBasket(instance, mBasketProvider.get());
        injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    }

    /**
     * The static setters take values that are already built, so an adapter can be filled field by
     * field without creating an injector.
     */
    public static void injectMContext(
            BasketAdapter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMPicasso(
            BasketAdapter instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }

    public static void injectMBasket(
            BasketAdapter instance, Basket mBasket) {
        instance.mBasket = mBasket;
    }

    public static void injectMApplicationSettings(
            BasketAdapter instance, ApplicationSettings mApplicationSettings) {
        instance.mApplicationSettings = mApplicationSettings;
    }
}
