/*
 * Fills the mBasket and mApplicationSettings fields of an existing BasketControllerPresenter.
 * injectMembers takes one value from each provider per call, basket first, and hands each one to a
 * static setter that assigns the field directly. Those setters can also be called on their own
 * with values obtained elsewhere.
 */
package com.mirevia.sushimarket.controllers.basketcontroller;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.Basket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketControllerPresenter_MembersInjector implements MembersInjector<BasketControllerPresenter> {
  private final Provider<Basket> mBasketProvider;

  private final Provider<ApplicationSettings> mApplicationSettingsProvider;

  public BasketControllerPresenter_MembersInjector(Provider<Basket> mBasketProvider, Provider<ApplicationSettings> mApplicationSettingsProvider) {
    this.mBasketProvider = mBasketProvider;
    this.mApplicationSettingsProvider = mApplicationSettingsProvider;
  }

  public static MembersInjector<BasketControllerPresenter> create(Provider<Basket> mBasketProvider, Provider<ApplicationSettings> mApplicationSettingsProvider) {
      return new BasketControllerPresenter_MembersInjector(mBasketProvider, mApplicationSettingsProvider);
  }

  @Override
  public void injectMembers(BasketControllerPresenter instance) {
    // Each call asks the providers again, so injecting twice may assign new objects, depending on
    // how the providers scope them.
    injectMBasket(instance, mBasketProvider.get());
    injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
  }

  public static void injectMBasket(BasketControllerPresenter instance, Basket mBasket) {
    // Writes the field without an accessor, so the field must be visible within this package.
    instance.mBasket = mBasket;
  }

  public static void injectMApplicationSettings(BasketControllerPresenter instance, ApplicationSettings mApplicationSettings) {
    instance.mApplicationSettings = mApplicationSettings;
  }
}
