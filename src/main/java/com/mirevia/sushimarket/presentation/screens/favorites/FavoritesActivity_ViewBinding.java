/*
 * Connects FavoritesActivity's four view fields to views in its layout and clears them again. Both
 * constructors first let the navigation superclass bind its own views. They then look up each id
 * and throw if a view is missing or has the wrong type. unbind nulls the four fields before
 * handing off to the superclass.
 */
package com.mirevia.sushimarket.presentation.screens.favorites;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_ViewBinding;

public class FavoritesActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private FavoritesActivity target;

  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.activity_favorite_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_favorite_empty_list, "field 'mEmptyList'", TextView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_favorite_fail_load, "field 'mFailLoad'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_favorite_progressbar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FavoritesActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mEmptyList = null;
    target.mFailLoad = null;
    target.mProgressBar = null;

    // Subclass fields are cleared before the superclass unbinds its own fields.
    super.unbind();
  }
}
