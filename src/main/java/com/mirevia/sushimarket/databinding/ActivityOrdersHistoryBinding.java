/*
 * Wraps the activity_orders_history layout in a binding with five typed views and its
 * CoordinatorLayout root. Callers get an instance from inflate, which inflates the layout, may add
 * it to a parent and then calls bind, or from bind directly on an existing tree. bind verifies
 * each child by ID in a fixed order and throws with the name of the first one absent, so no field
 * of a returned instance is null.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityOrdersHistoryBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityOrdersHistoryEmptyList;

  @NonNull
  public final TextView activityOrdersHistoryFailLoad;

  @NonNull
  public final RecyclerView activityOrdersHistoryRecycler;

  @NonNull
  public final SwipeRefreshLayout activityOrdersHistorySwipeRefreshLayout;

  /**
   * Shares the progress_bar ID with the address layout; lookups are scoped to each binding's own
   * root, so the two do not mix.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Assigns without checks; its parameter order has to match the argument order in bind.
   */
  private ActivityOrdersHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityOrdersHistoryEmptyList,
      @NonNull TextView activityOrdersHistoryFailLoad,
      @NonNull RecyclerView activityOrdersHistoryRecycler,
      @NonNull SwipeRefreshLayout activityOrdersHistorySwipeRefreshLayout,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.activityOrdersHistoryEmptyList = activityOrdersHistoryEmptyList;
    this.activityOrdersHistoryFailLoad = activityOrdersHistoryFailLoad;
    this.activityOrdersHistoryRecycler = activityOrdersHistoryRecycler;
    this.activityOrdersHistorySwipeRefreshLayout = activityOrdersHistorySwipeRefreshLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrdersHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, which bind needs; attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_orders_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrdersHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID; the block
    // ends in a return, so a break is the only way to reach the code after it.
    missingId: {
      id = R.id.activity_orders_history_empty_list;
      TextView activityOrdersHistoryEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (activityOrdersHistoryEmptyList == null) {
        break missingId;
      }

      id = R.id.activity_orders_history_fail_load;
      TextView activityOrdersHistoryFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityOrdersHistoryFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_orders_history_recycler;
      RecyclerView activityOrdersHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityOrdersHistoryRecycler == null) {
        break missingId;
      }

      // Example: a layout lacking this ID passes the first three lookups, breaks here, and the
      // exception names activity_orders_history_swipe_refresh_layout.
      id = R.id.activity_orders_history_swipe_refresh_layout;
      SwipeRefreshLayout activityOrdersHistorySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOrdersHistorySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityOrdersHistoryBinding((CoordinatorLayout) rootView,
          activityOrdersHistoryEmptyList, activityOrdersHistoryFailLoad, activityOrdersHistoryRecycler,
          activityOrdersHistorySwipeRefreshLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
