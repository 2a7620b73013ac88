/*
 * Binds the offers screen layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the tree from R.layout.activity_offers and calls bind. bind looks up each child by id below the
 * root and throws with the first missing id's name. Otherwise it returns the finished binding. No
 * state is shared or changed after construction; the fields are final references into the inflated
 * tree.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FailloadView;
import com.mirevia.sushimarket.views.ShimmerView;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityOffersBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot returns that type; bind's final cast requires the
   * inflated root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final FailloadView failload;

  @NonNull
  public final RecyclerView recyclerOffers;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TopBarView topBar;

  /**
   * Stores references without checks; only bind calls it, after every lookup has succeeded.
   */
  private ActivityOffersBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyList,
      @NonNull FailloadView failload, @NonNull RecyclerView recyclerOffers,
      @NonNull ShimmerView shimmerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.failload = failload;
    this.recyclerOffers = recyclerOffers;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false resolves the root's layout parameters without
    // adding it; the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.failload;
      FailloadView failload = ViewBindings.findChildViewById(rootView, id);
      if (failload == null) {
        break missingId;
      }

      id = R.id.recycler_offers;
      RecyclerView recyclerOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOffers == null) {
        break missingId;
      }

      // shimmer_view and top_bar are ids that other screens' bindings also look up; each search is
      // scoped to this rootView, so a view in another screen's tree is never returned.
      id = R.id.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityOffersBinding((LinearLayout) rootView, emptyList, failload, recyclerOffers,
          shimmerView, swipeRefreshLayout, topBar);
    }
    // Example: if recycler_offers is absent, the earlier lookups pass, id is left at
    // R.id.recycler_offers, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
