/*
 * Connects the eight view fields of GiftViewHolder to its row layout and clears them on unbind.
 * The add, added and add-disabled controls are fetched as plain View, while the rest are checked
 * against TextView or ImageView.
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
public class BasketAdapter$GiftViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind; a null value marks the binding as spent.
     */
    private BasketAdapter.GiftViewHolder target;

    @UiThread
    public BasketAdapter$GiftViewHolder_ViewBinding(BasketAdapter.GiftViewHolder target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart_gift_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart_gift_description, "field 'mDescription'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart_gift_image, "field 'mImage'", ImageView.class);
        // findRequiredView checks only that the view is present, not its type, so these three
        // fields can hold any View subclass the layout uses.
        target.mAddGift = Utils.findRequiredView(source, R.id.recycler_view_cart_gift_add, "field 'mAddGift'");
        target.mGiftAdded = Utils.findRequiredView(source, R.id.recycler_view_cart_gift_added, "field 'mGiftAdded'");
        target.mGiftAddedDisable = Utils.findRequiredView(source, R.id.recycler_view_cart_gift_add_disable, "field 'mGiftAddedDisable'");
        target.mCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart_gift_count, "field 'mCount'", TextView.class);
        target.mGiftPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view_cart_gift_price, "field 'mGiftPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.GiftViewHolder target = this.target;
        // A second unbind call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, in the same order.
        target.mTitle = null;
        target.mDescription = null;
        target.mImage = null;
        target.mAddGift = null;
        target.mGiftAdded = null;
        target.mGiftAddedDisable = null;
        target.mCount = null;
        target.mGiftPrice = null;
    }
}
