/*
 * Binds CitiesActivity's five view fields to their layout views by id and clears them again on
 * unbind. The superclass binds and unbinds its own views, with the constructor calling it first
 * and unbind calling it last.
 */
package com.mirevia.sushimarket.screens.cities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class CitiesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CitiesActivity target;

  public CitiesActivity_ViewBinding(CitiesActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitiesActivity_ViewBinding(CitiesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view is of another type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_cities_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_cities_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cities_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_cities_empty_list, "field 'mEmptyList'", TextView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_cities_fail_load, "field 'mFailLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    CitiesActivity target = this.target;
    // A second unbind throws rather than passing silently, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyList = null;
    target.mFailLoad = null;

    super.unbind();
  }
}
