/*
 * Binds the ten view fields of ProductViewHolder to the views of the basket product row, and
 * releases them on unbind. Each lookup goes by id within the source view and is checked against
 * the field's class. unbind clears the same ten fields and can run only once.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

@SuppressWarnings("ALL")
public class BasketAdapter$ProductViewHolder_ViewBinding implements Unbinder {
    private BasketAdapter.ProductViewHolder target;

    @UiThread
    public BasketAdapter$ProductViewHolder_ViewBinding(BasketAdapter.ProductViewHolder target, View source) {
        this.target = target;

        // Every call throws IllegalStateException, with the quoted field description, if the id is
        // absent or resolves to a view of another class.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_photo, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_title, "field 'mTitle'", TextView.class);
        target.mPriceForAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_price_for_all, "field 'mPriceForAll'", TextView.class);
        target.mPriceForOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_price_for_one, "field 'mPriceForOne'", TextView.class);
        // mCounter is looked up as a ConstraintLayout; the holder switches its visibility as a
        // whole when the count changes.
        target.mCounter = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_counter, "field 'mCounter'", ConstraintLayout.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_quantity, "field 'mQuantity'", TextView.class);
        target.mProductChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_choose, "field 'mProductChoose'", TextView.class);
        target.mDecrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_decrease, "field 'mDecrease'", ImageView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_increase, "field 'mIncrease'", ImageView.class);
        // mProductRemove is a TextView both here and in the holder's declaration, so changing one
        // type means changing the other.
        target.mProductRemove = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_product_remove, "field 'mProductRemove'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.ProductViewHolder target = this.target;
        // Nulling target before clearing means a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the order they were bound.
        target.mImage = null;
        target.mTitle = null;
        target.mPriceForAll = null;
        target.mPriceForOne = null;
        target.mCounter = null;
        target.mQuantity = null;
        target.mProductChoose = null;
        target.mDecrease = null;
        target.mIncrease = null;
        target.mProductRemove = null;
    }
}
