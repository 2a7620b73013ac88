/*
 * Binds the activity_cities layout: inflate builds the tree and optionally adds it to a parent,
 * then bind finds the five required children by ID and builds an instance holding them with the
 * CoordinatorLayout root. A missing child makes bind throw naming its ID, so a returned binding
 * never has a null field.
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

public final class ActivityCitiesBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind's cast requires the top element to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityCitiesEmptyList;

  @NonNull
  public final TextView activityCitiesFailLoad;

  @NonNull
  public final ProgressBar activityCitiesProgressbar;

  @NonNull
  public final RecyclerView activityCitiesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout activityCitiesRefreshLayout;

  /**
   * Only assigns; the argument order in bind must match, and the two TextView parameters could be
   * swapped without a compile error.
   */
  private ActivityCitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityCitiesEmptyList, @NonNull TextView activityCitiesFailLoad,
      @NonNull ProgressBar activityCitiesProgressbar,
      @NonNull RecyclerView activityCitiesRecyclerView,
      @NonNull SwipeRefreshLayout activityCitiesRefreshLayout) {
    this.rootView = rootView;
    this.activityCitiesEmptyList = activityCitiesEmptyList;
    this.activityCitiesFailLoad = activityCitiesFailLoad;
    this.activityCitiesProgressbar = activityCitiesProgressbar;
    this.activityCitiesRecyclerView = activityCitiesRecyclerView;
    this.activityCitiesRefreshLayout = activityCitiesRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than the parent; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_cities, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and exits the labeled block at the first null, leaving its
   * ID in id for the message.
   */
  @NonNull
  public static ActivityCitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if this ID is present but activity_cities_fail_load is not, the second lookup
      // breaks out and the exception names activity_cities_fail_load.
      id = R.id.activity_cities_empty_list;
      TextView activityCitiesEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (activityCitiesEmptyList == null) {
        break missingId;
      }

      id = R.id.activity_cities_fail_load;
      TextView activityCitiesFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityCitiesFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_cities_progressbar;
      ProgressBar activityCitiesProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCitiesProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_cities_recycler_view;
      RecyclerView activityCitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityCitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.activity_cities_refresh_layout;
      // A view with this ID that is not a SwipeRefreshLayout throws ClassCastException at this
      // assignment.
      SwipeRefreshLayout activityCitiesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCitiesRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCitiesBinding((CoordinatorLayout) rootView, activityCitiesEmptyList,
          activityCitiesFailLoad, activityCitiesProgressbar, activityCitiesRecyclerView,
          activityCitiesRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to handle a missing view
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
