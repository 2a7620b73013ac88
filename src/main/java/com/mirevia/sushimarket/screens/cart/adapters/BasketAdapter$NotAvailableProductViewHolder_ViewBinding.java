/*
 * Binds the seven views of NotAvailableProductViewHolder from its row layout and clears them on
 * unbind. Two of them, the whole product area and the delete control, are fetched as plain View.
 * The adapter only sets click listeners on these two, so no narrower type is needed; the other
 * five are checked as TextView or ImageView.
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
public class BasketAdapter$NotAvailableProductViewHolder_ViewBinding implements Unbinder {
    private BasketAdapter.NotAvailableProductViewHolder target;

    @UiThread
    public BasketAdapter$NotAvailableProductViewHolder_ViewBinding(BasketAdapter.NotAvailableProductViewHolder target, View source) {
        this.target = target;

        // mProduct receives the tap that passes the item's delivery flag to the adapter's
        // UnavailableItemClick listener.
        target.mProduct = Utils.findRequiredView(source, R.id.recycler_view_basket_not_available_product, "field 'mProduct'");
        target.mNotAvailableTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_not_available_product_not_available_title, "field 'mNotAvailableTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_not_available_product_image, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_not_available_product_title, "field 'mTitle'", TextView.class);
        target.mPriceForAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_not_available_product_price_for_all, "field 'mPriceForAll'", TextView.class);
        target.mPriceForOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_not_available_product_price_for_one, "field 'mPriceForOne'", TextView.class);
        // The adapter's click handler for mDelete removes the item from the basket and reloads the
        // whole list.
        target.mDelete = Utils.findRequiredView(source, R.id.recycler_view_basket_not_available_product_delete, "field 'mDelete'");
    }

    @Override
    public void unbind() {
        BasketAdapter.NotAvailableProductViewHolder target = this.target;
        // target is read and nulled first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProduct = null;
        target.mNotAvailableTitle = null;
        target.mImage = null;
        target.mTitle = null;
        target.mPriceForAll = null;
        target.mPriceForOne = null;
        target.mDelete = null;
    }
}
