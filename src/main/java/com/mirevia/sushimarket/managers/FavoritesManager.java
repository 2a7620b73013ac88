/*
 * Keeps the user's favorite products as an in-memory list mirrored in preferences as one JSON
 * array, matching products by id. The constructor either wipes old-format data or loads the stored
 * list. Every mutation then rewrites the whole array through save, and an empty list removes the
 * key instead. getFavoritesList hands out the live list rather than a copy.
 */
package com.mirevia.sushimarket.managers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mirevia.sushimarket.core.schemas.ProductOutput;
import com.mirevia.sushimarket.utils.NetworkHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavoritesManager {

    private static final String VERSION_KEY = "favorites_manager_version_key";
    private static final String FAVORITES = "favorites";

    private static final int VERSION = 2;

    /**
     * Replaced by the parsed list in load, which runs only from the constructor; after that, all
     * changes happen on this same list.
     */
    private List<ProductOutput> productsList = new ArrayList<>();

    private SharedPreferencesManager mSharedPreferences;
    private Gson mGson;

    public FavoritesManager(SharedPreferencesManager sharedPreferences, Gson gson) {
        this.mSharedPreferences = sharedPreferences;
        this.mGson = gson;

        // custom migration
        if (sharedPreferences.get(VERSION_KEY, 1) < VERSION) {
            // A missing version reads as 1, so unversioned data is discarded: saving the cleared
            // list deletes the stored array before the version is recorded.
            productsList.clear();
            save();
            sharedPreferences.put(VERSION_KEY, VERSION);
        } else {
            load();
        }
    }

    public void addProduct(ProductOutput product) {
        //check exists before add
        for (ProductOutput p : productsList) {
            if (p.getId().equals(product.getId()))
                return;
        }

        // New favorites go to the end, so the list keeps insertion order.
        productsList.add(product);
        save();
    }

    /**
     * Removes at most the first entry with the same id, and saves even when nothing matched.
     */
    public void removeProduct(ProductOutput product) {
        // iterator removal avoids concurrent modification
        Iterator<ProductOutput> iterator = productsList.iterator();
        while (iterator.hasNext()) {
            ProductOutput p = iterator.next();
            if (p.getId().equals(product.getId())) {
                iterator.remove();
                break;
            }
        }

        save();
    }

    /**
     * Remove-then-add swaps each stored entry for the passed copy and moves it to the end, and a
     * passed product that was not a favorite is added too. Example: with [A, B] and A' sharing A's
     * id, the result is [B, A'].
     */
    public void validateFavorites(ProductOutput[] products) {
        if (products == null)
            return;

        for (ProductOutput p : products) {
            removeProduct(p);
            addProduct(p);
        }

        save();
    }

    public List<ProductOutput> getFavoritesList() {
        return productsList;
    }

    /**
     * Skips null entries.
     */
    public List<String> getFavoritesIds() {
        List<String> ids = new ArrayList<>();

        for (ProductOutput p : productsList) {
            if (p == null) {
                continue;
            }
            ids.add(p.getId());
        }

        return ids;
    }

    public boolean isProductFavorite(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return false;
        }
        for (ProductOutput p : productsList) {
            if (p != null && productId.equals(p.getId())) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        if (productsList.isEmpty()) {
            mSharedPreferences.delete(FAVORITES);
        } else {
            try {
                mSharedPreferences.put(FAVORITES, mGson.toJson(productsList));
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
                e.printStackTrace();
            }
        }
    }

    /**
     * On a parse error the current list is kept, which during construction is the empty initial
     * list.
     */
    private void load() {
        String jsonProductsList = mSharedPreferences.get(FAVORITES, "");
        if (TextUtils.isEmpty(jsonProductsList)) {
            productsList.clear();
        } else {
            try {
                Type type = new TypeToken<List<ProductOutput>>() {}.getType();
                productsList = mGson.fromJson(jsonProductsList, type);
            } catch (JsonParseException e) {
                NetworkHelper.logParsingError(e, getClass().getSimpleName());
                e.printStackTrace();
            }
        }
    }

}
