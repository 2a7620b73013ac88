/*
 * Fills the four @Inject fields of ProductsAdapter from providers. The providers are captured
 * once, at construction. Each injectMembers call asks every provider for a value and assigns it
 * through the matching static method, in the order context, Picasso, favourites manager, settings.
 * The static methods can also be called alone to set a single field.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import android.content.Context;

import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.managers.FavoritesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductsAdapter_MembersInjector implements MembersInjector<ProductsAdapter> {

    /**
     * One provider per injected field, held as final, so an injector always uses the providers it
     * was created with.
     */
    private final Provider<Context> mContextProvider;
    private final Provider<Picasso> mPicassoProvider;
    private final Provider<FavoritesManager> mFavoritesManagerProvider;
    private final Provider<ApplicationSettings> mApplicationSettingsProvider;

    public ProductsAdapter_MembersInjector(Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
                                           Provider<FavoritesManager> favoritesManagerProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
        this.mContextProvider = contextProvider;
        this.mPicassoProvider = picassoProvider;
        this.mFavoritesManagerProvider = favoritesManagerProvider;
        this.mApplicationSettingsProvider = applicationSettingsProvider;
    }

    @Override
    public void injectMembers(ProductsAdapter instance) {
        // The providers are asked on every injectMembers call, so each ProductsAdapter that
        // injects itself gets its own lookup rather than values saved by this injector.
        injectMContext(instance, mContextProvider.get());
        injectMPicasso(instance, mPicassoProvider.get());
        injectMFavoritesManager(instance, mFavoritesManagerProvider.get());
        injectMApplicationSettings(instance, mApplicationSettingsProvider.get());
    }

    /**
     * Factory that does the same as the constructor but returns the MembersInjector interface
     * type.
     */
    public static MembersInjector<ProductsAdapter> create(Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
                                                          Provider<FavoritesManager> favoritesManagerProvider, Provider<ApplicationSettings> applicationSettingsProvider) {
        return new ProductsAdapter_MembersInjector(contextProvider, picassoProvider, favoritesManagerProvider, applicationSettingsProvider);
    }

    /**
     * Writes the package-private field directly, which is why the injector sits in the adapter's
     * package.
     */
    public static void injectMContext(ProductsAdapter instance, Context mContext) {
        instance.mContext = mContext;
    }

    public static void injectMPicasso(ProductsAdapter instance, Picasso mPicasso) {
        instance.mPicasso = mPicasso;
    }

    public static void injectMFavoritesManager(ProductsAdapter instance, FavoritesManager mFavoritesManager) {
        instance.mFavoritesManager = mFavoritesManager;
    }

    public static void injectMApplicationSettings(ProductsAdapter instance, ApplicationSettings mApplicationSettings) {
        instance.mApplicationSettings = mApplicationSettings;
    }
}
