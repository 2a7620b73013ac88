/*
 * Binds the activity's list, empty-list text, failed-load text and progress bar after the
 * navigation-activity views, and clears them on unbind.
 */
package com.mirevia.sushimarket.screens.favorites;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_ViewBinding;

public class FavoritesActivity_ViewBinding extends NavigationActivity_ViewBinding {
    private FavoritesActivity target;

    @UiThread
    public FavoritesActivity_ViewBinding(FavoritesActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
        // super runs first, so the navigation views are bound before these four.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.activity_favorite_recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.activity_favorite_empty_list, "field 'mEmptyList'", TextView.class);
        target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_favorite_fail_load, "field 'mFailLoad'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_favorite_progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FavoritesActivity target = this.target;
        // A second unbind throws; this class's fields are cleared before super.unbind releases the
        // parent's bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mEmptyList = null;
        target.mFailLoad = null;
        target.mProgressBar = null;

        super.unbind();
    }
}
