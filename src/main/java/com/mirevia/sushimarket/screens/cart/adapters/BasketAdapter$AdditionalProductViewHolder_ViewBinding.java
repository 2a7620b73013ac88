/*
 * Connects the thirteen view fields of AdditionalProductViewHolder to the views of its row layout,
 * and releases them again. The constructor looks up each view by id under the given source view
 * and writes it into the matching holder field. unbind later clears the same fields and forgets
 * the holder, so it can run only once per binding.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

@SuppressWarnings("ALL")
public class BasketAdapter$AdditionalProductViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding filled; it becomes null after unbind.
     */
    private BasketAdapter.AdditionalProductViewHolder target;

    @UiThread
    public BasketAdapter$AdditionalProductViewHolder_ViewBinding(BasketAdapter.AdditionalProductViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field from its description string,
        // when the id is missing from the layout or the view is not of the requested class, so a
        // layout change surfaces as soon as the row is created.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_photo, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_title, "field 'mTitle'", TextView.class);
        target.mPriceForAll = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_price_for_all, "field 'mPriceForAll'", TextView.class);
        target.mPriceForOne = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_price_for_one, "field 'mPriceForOne'", TextView.class);
        target.mCounter = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_counter, "field 'mCounter'", ConstraintLayout.class);
        target.mQuantity = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_quantity, "field 'mQuantity'", TextView.class);
        target.mProductChoose = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_choose, "field 'mProductChoose'", TextView.class);
        target.deleteProductButton = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_delete, "field 'deleteProductButton'", TextView.class);
        target.mDecrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_decrease, "field 'mDecrease'", ImageView.class);
        target.mIncrease = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_additional_product_increase, "field 'mIncrease'", ImageView.class);
        // These three overlay views use ids without the recycler_view_basket prefix, so the row
        // layout must contain them under these shorter ids.
        target.notAvailableBg = Utils.findRequiredViewAsType(source, R.id.not_available_bg, "field 'notAvailableBg'", ImageView.class);
        target.notAvailableTitle = Utils.findRequiredViewAsType(source, R.id.not_available_title, "field 'notAvailableTitle'", TextView.class);
        target.notAvailableForeground = Utils.findRequiredViewAsType(source, R.id.not_available_foreground, "field 'notAvailableForeground'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.AdditionalProductViewHolder target = this.target;
        // Reading target into a local and nulling the field before clearing makes a second unbind
        // fail fast instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row views.
        target.mImage = null;
        target.mTitle = null;
        target.mPriceForAll = null;
        target.mPriceForOne = null;
        target.mCounter = null;
        target.mQuantity = null;
        target.mProductChoose = null;
        target.deleteProductButton = null;
        target.mDecrease = null;
        target.mIncrease = null;
        target.notAvailableBg = null;
        target.notAvailableTitle = null;
        target.notAvailableForeground = null;
    }
}
