package com.mirevia.sushimarket.presentation.screens.shops;

import com.mirevia.sushimarket.di.AppComponent;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.presentation.screens.shops.fragments.ShopMapFragment;

import dagger.Component;

/**
 * Built from a LocationServiceModule and the app component; injects the shops presenter and the
 * map fragment.
 */
@Component(modules = LocationServiceModule.class, dependencies = AppComponent.class)
public interface ShopsComponent {
    void inject(ShopsPresenter presenter);

    void inject(ShopMapFragment shopMapFragment);
}
