/*
 * Dagger module that builds one app-scoped CartManager from the cart repository and the settings.
 */
package com.mirevia.sushimarket.di.modules.managers;

import com.mirevia.sushimarket.data.repository.CartRepository;
import com.mirevia.sushimarket.di.AppScope;
import com.mirevia.sushimarket.di.modules.database.RoomModule;
import com.mirevia.sushimarket.managers.CartManager;
import com.mirevia.sushimarket.managers.SettingsManager;

import dagger.Provides;

/**
 * The included modules are pulled into any component that installs this one, and
 * SettingsManagerModule supplies the SettingsManager parameter.
 */
@dagger.Module(includes = {RoomModule.class, SettingsManagerModule.class})
public class CartModule {

    @AppScope
    @Provides
    public CartManager provideCartManager(CartRepository cartRepository, SettingsManager settingsManager) {
        return new CartManager(cartRepository, settingsManager);
    }
}
