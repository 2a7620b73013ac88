/*
 * Fills each @BindView field of CartActivity from the view tree and clears those fields again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * lets the superclass bind its own fields first and then looks up each id in this screen. unbind
 * nulls these fields before handing over to the superclass.
 */
package com.mirevia.sushimarket.presentation.screens.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_ViewBinding;
import com.mirevia.sushimarket.views.FailloadView;
import com.mirevia.sushimarket.views.TopBarView;

public class CartActivity_ViewBinding extends NavigationActivity_ViewBinding {
    private CartActivity target;

    public CartActivity_ViewBinding(CartActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public CartActivity_ViewBinding(CartActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted field name is used in that message.
        target.mMainProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_cart_progress_bar, "field 'mMainProgressBar'", ProgressBar.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBarView.class);
        target.mProgressBarValidateCart = Utils.findRequiredViewAsType(source, R.id.progress_bar_validate_cart, "field 'mProgressBarValidateCart'", ProgressBar.class);
        target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cart_products, "field 'mProductRecyclerView'", RecyclerView.class);
        target.mBottomSection = Utils.findRequiredViewAsType(source, R.id.bottom_section, "field 'mBottomSection'", ConstraintLayout.class);
        target.mSum = Utils.findRequiredViewAsType(source, R.id.activity_cart_sum, "field 'mSum'", TextView.class);
        target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.activity_cart_container, "field 'mCardContainer'", LinearLayout.class);
        target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.failload, "field 'mFailLoad'", FailloadView.class);
        target.mReady = Utils.findRequiredViewAsType(source, R.id.activity_cart_ready, "field 'mReady'", TextView.class);
        target.activityCartAddPromo = Utils.findRequiredViewAsType(source, R.id.activity_cart_add_promo, "field 'activityCartAddPromo'", TextView.class);
        target.activityCartSumTitle = Utils.findRequiredViewAsType(source, R.id.activity_cart_sum_title, "field 'activityCartSumTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        // The target reference is cleared straight after this check, so a second unbind always
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mMainProgressBar = null;
        target.mTopBar = null;
        target.mProgressBarValidateCart = null;
        target.mProductRecyclerView = null;
        target.mBottomSection = null;
        target.mSum = null;
        target.mCardContainer = null;
        target.mFailLoad = null;
        target.mReady = null;
        target.activityCartAddPromo = null;
        target.activityCartSumTitle = null;

        // The superclass clears its own fields last, after this screen's fields are released.
        super.unbind();
    }
}
