/*
 * Looks up CitiesActivity's progress bar, refresh layout, recycler view and two placeholder texts
 * by resource ID and assigns them to its fields; unbind clears them again. The binding remembers
 * its target only until unbind, so a second unbind fails.
 */
package com.mirevia.sushimarket.presentation.screens.cities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

/**
 * Binds CitiesActivity's five views.
 */
public class CitiesActivity_ViewBinding implements Unbinder {
  private CitiesActivity target;

  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CitiesActivity_ViewBinding(CitiesActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the ID is missing or the view has another type, and the message
    // names the field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_cities_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_cities_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cities_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_cities_empty_list, "field 'mEmptyList'", TextView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_cities_fail_load, "field 'mFailLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    CitiesActivity target = this.target;
    // The target reference is cleared before the fields, so this check makes any later unbind
    // throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyList = null;
    target.mFailLoad = null;
  }
}
