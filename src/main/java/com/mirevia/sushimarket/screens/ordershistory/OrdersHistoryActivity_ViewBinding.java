/*
 * Finds the activity's five views by id under a root view and assigns them to its fields, after
 * the parent class has bound its own views. unbind clears those fields and then lets the parent
 * clear its own. The one-argument constructor uses the window's decor view as the root.
 */
package com.mirevia.sushimarket.screens.ordershistory;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_ViewBinding;

public class OrdersHistoryActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private OrdersHistoryActivity target;

  public OrdersHistoryActivity_ViewBinding(OrdersHistoryActivity target) {
    // The decor view is the root of the whole window, so every view id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OrdersHistoryActivity_ViewBinding(OrdersHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent under source or the view has a different type, so a
    // layout missing any of these views stops binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.activity_orders_history_recycler, "field 'recycler'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_orders_history_empty_list, "field 'mEmptyList'", TextView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_orders_history_fail_load, "field 'mFailLoad'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_orders_history_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdersHistoryActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mEmptyList = null;
    target.mFailLoad = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;

    // The parent's unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
