/*
 * Looks up each view of a favorite-product row by id and stores it in the matching ViewHolder
 * field, then clears those fields on unbind. The constructor must run before ViewHolder.bind
 * touches any field, and unbind may run only once.
 */
package com.mirevia.sushimarket.screens.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

public class FavoritesActivity$FavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FavoritesActivity.FavoritesAdapter.ViewHolder target;

    @UiThread
    public FavoritesActivity$FavoritesAdapter$ViewHolder_ViewBinding(FavoritesActivity.FavoritesAdapter.ViewHolder target,
                                                                     View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
        // given class; the quoted field name only feeds that error message.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_photo, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_description, "field 'mDescription'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_price, "field 'mPrice'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_count, "field 'mCount'", TextView.class);
        target.mDecrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_decrease, "field 'mDecrease'", ImageView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_increase, "field 'mIncrease'", ImageView.class);
        target.mFavorite = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_favorite, "field 'mFavorite'", ImageView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_quantity, "field 'mQuantity'", TextView.class);
        target.mProductChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_choose, "field 'mProductChoose'", TextView.class);
        // The delete control and the product container are used only as plain views, for clicks
        // and alpha, so no type cast is requested.
        target.mDelete = Utils.findRequiredView(source, R.id.recycler_view_basket_not_available_product_delete, "field 'mDelete'");
        target.mProduct = Utils.findRequiredView(source, R.id.recycler_view_basket_not_available_product, "field 'mProduct'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoritesActivity.FavoritesAdapter.ViewHolder target = this.target;
        // A second unbind fails here because the first one nulled target; clearing this.target
        // before the fields marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row views be collected even while the holder
        // object lives on.
        target.mImage = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mPrice = null;
        target.mCount = null;
        target.mDecrease = null;
        target.mIncrease = null;
        target.mFavorite = null;
        target.mQuantity = null;
        target.mProductChoose = null;
        target.mDelete = null;
        target.mProduct = null;
    }
}
