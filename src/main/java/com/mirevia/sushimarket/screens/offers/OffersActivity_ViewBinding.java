/*
 * Connects an OffersActivity's list, empty and failure messages, progress bar and swipe-refresh
 * layout to their views once the navigation base binding has bound its own fields, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content layout
 * must already be set when it runs.
 */
package com.mirevia.sushimarket.screens.offers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_ViewBinding;

public class OffersActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private OffersActivity target;

  public OffersActivity_ViewBinding(OffersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffersActivity_ViewBinding(OffersActivity target, View source) {
    super(target, source);

    this.target = target;

    target.offersRecycler = Utils.findRequiredViewAsType(source, R.id.activity_offers_recycler, "field 'offersRecycler'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_offers_empty_list, "field 'mEmptyList'", TextView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_offers_fail_load, "field 'mFailLoad'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_offers_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OffersActivity target = this.target;
    // A second unbind throws. This class's fields are nulled before super.unbind clears the base
    // ones, the reverse of the binding order.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offersRecycler = null;
    target.mEmptyList = null;
    target.mFailLoad = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
