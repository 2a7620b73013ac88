/*
 * Binds the five display views of PackagingViewHolder (title, photo, total price, unit price and
 * quantity) from the packaging row layout, and nulls them on unbind. The row has no clickable
 * control, so every field is a TextView or ImageView, checked by type at lookup.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

@SuppressWarnings("ALL")
public class BasketAdapter$PackagingViewHolder_ViewBinding implements Unbinder {
    private BasketAdapter.PackagingViewHolder target;

    @UiThread
    public BasketAdapter$PackagingViewHolder_ViewBinding(BasketAdapter.PackagingViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws IllegalStateException here, when the
        // holder is created.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_packaging_title, "field 'mTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_packaging_photo, "field 'mImage'", ImageView.class);
        target.mPriceForAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_packaging_price_for_all, "field 'mPriceForAll'", TextView.class);
        target.mPriceForOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_packaging_price_for_one, "field 'mPriceForOne'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_packaging_quantity, "field 'mQuantity'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.PackagingViewHolder target = this.target;
        // The null check lets unbind run only once; after that the holder fields stay null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mImage = null;
        target.mPriceForAll = null;
        target.mPriceForOne = null;
        target.mQuantity = null;
    }
}
