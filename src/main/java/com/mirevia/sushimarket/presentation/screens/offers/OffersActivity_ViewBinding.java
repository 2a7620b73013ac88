/*
 * Fills the offers screen's view fields on an OffersActivity from a root view, after the parent
 * navigation binding has bound its own views, and clears them again on unbind. Each lookup goes
 * through Butter Knife's findRequiredViewAsType, so construction fails with an exception naming
 * the field if a view is missing or has the wrong type.
 */
package com.mirevia.sushimarket.presentation.screens.offers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_ViewBinding;

public class OffersActivity_ViewBinding extends NavigationActivity_ViewBinding {
    private OffersActivity target;

    /**
     * Uses the window's decor view as the root, so any view in the activity's layout can be found
     * from it.
     */
    public OffersActivity_ViewBinding(OffersActivity target) {
        this(target, target.getWindow()
                .getDecorView());
    }

    public OffersActivity_ViewBinding(OffersActivity target, View source) {
        super(target, source);
        this.target = target;

        target.offersRecycler = Utils.findRequiredViewAsType(source, R.id.activity_offers_recycler, "field 'offersRecycler'", RecyclerView.class);
        target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
        target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_offers_empty_list, "field 'mEmptyList'", TextView.class);
        target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_offers_fail_load, "field 'mFailLoad'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_offers_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Keeps the target in a local and nulls the field before clearing the views, so a second
        // unbind throws the exception below and does not touch the activity again.
        OffersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.offersRecycler = null;
        target.shimmerView = null;
        target.mEmptyList = null;
        target.mFailLoad = null;
        target.mSwipeRefreshLayout = null;

        // The parent binding clears its own views last, after this screen's fields are released.
        super.unbind();
    }
}
