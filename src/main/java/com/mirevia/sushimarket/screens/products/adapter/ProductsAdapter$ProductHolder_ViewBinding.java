/*
 * Binds the fourteen view fields of ProductsAdapter.ProductHolder to the views of one inflated
 * product row, and clears them again. The constructor looks up each view by id inside the source
 * view and casts it to the field's type. unbind sets every field back to null and may run only
 * once per binding.
 */
package com.mirevia.sushimarket.screens.products.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

public class ProductsAdapter$ProductHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is also how a repeated unbind
     * is detected.
     */
    private ProductsAdapter.ProductHolder target;

    public ProductsAdapter$ProductHolder_ViewBinding(ProductsAdapter.ProductHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view has a
        // different type. So if a layout change drops or retypes one of these ids, the failure
        // happens here when the holder is built, not later during binding.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_photo, "field 'mImage'", ImageView.class);
        target.mNoveltyOrAction = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_novelty_or_action, "field 'mNoveltyOrAction'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_description, "field 'mDescription'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_price, "field 'mPrice'", TextView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_count, "field 'mCount'", TextView.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_quantity, "field 'mQuantity'", TextView.class);
        target.mProductChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_choose, "field 'mProductChoose'", TextView.class);
        target.mCounter = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_counter, "field 'mCounter'", ConstraintLayout.class);
        target.mDecrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_decrease, "field 'mDecrease'", ImageView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_product_increase, "field 'mIncrease'", ImageView.class);
        // These three not-available views form the stopped-product overlay that
        // ProductsAdapter.ProductHolder.showProduct toggles.
        target.notAvailableForeground = Utils.findRequiredViewAsType(source, R.id.not_available_foreground, "field 'notAvailableForeground'", FrameLayout.class);
        target.notAvailableBg = Utils.findRequiredViewAsType(source, R.id.not_available_bg, "field 'notAvailableBg'", ImageView.class);
        target.notAvailableTitle = Utils.findRequiredViewAsType(source, R.id.not_available_title, "field 'notAvailableTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductsAdapter.ProductHolder target = this.target;
        // A second unbind fails fast instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so from here on this binding no
        // longer points at the holder.
        this.target = null;

        // After these assignments, any holder code that touches a view field will see null.
        target.mImage = null;
        target.mNoveltyOrAction = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mPrice = null;
        target.mCount = null;
        target.mQuantity = null;
        target.mProductChoose = null;
        target.mCounter = null;
        target.mDecrease = null;
        target.mIncrease = null;
        target.notAvailableForeground = null;
        target.notAvailableBg = null;
        target.notAvailableTitle = null;
    }
}
