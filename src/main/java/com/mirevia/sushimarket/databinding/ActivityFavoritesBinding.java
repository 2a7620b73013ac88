/*
 * Gives typed access to the five required views of the activity_favorites layout and to its
 * CoordinatorLayout root. Both inflate overloads end in bind, which looks up each child by ID in
 * turn and either returns a fully populated instance or throws with the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, which throws
   * ClassCastException if the layout's root is another class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityFavoriteEmptyList;

  @NonNull
  public final TextView activityFavoriteFailLoad;

  @NonNull
  public final ProgressBar activityFavoriteProgressbar;

  @NonNull
  public final RecyclerView activityFavoriteRecycler;

  /**
   * Typed as plain View, so its lookup accepts any view class under bottom_sheet_overlay.
   */
  @NonNull
  public final View bottomSheetOverlay;

  /**
   * Plain assignment with no checks; argument order in bind must line up, as two parameters are
   * TextViews.
   */
  private ActivityFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityFavoriteEmptyList, @NonNull TextView activityFavoriteFailLoad,
      @NonNull ProgressBar activityFavoriteProgressbar,
      @NonNull RecyclerView activityFavoriteRecycler, @NonNull View bottomSheetOverlay) {
    this.rootView = rootView;
    this.activityFavoriteEmptyList = activityFavoriteEmptyList;
    this.activityFavoriteFailLoad = activityFavoriteFailLoad;
    this.activityFavoriteProgressbar = activityFavoriteProgressbar;
    this.activityFavoriteRecycler = activityFavoriteRecycler;
    this.bottomSheetOverlay = bottomSheetOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent, if given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works the same on a tree inflated elsewhere, as long as it holds all five IDs; the labeled
   * block exits at the first null lookup with id set to that ID.
   */
  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_favorite_empty_list;
      TextView activityFavoriteEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoriteEmptyList == null) {
        break missingId;
      }

      id = R.id.activity_favorite_fail_load;
      TextView activityFavoriteFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoriteFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_favorite_progressbar;
      ProgressBar activityFavoriteProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoriteProgressbar == null) {
        break missingId;
      }

      id = R.id.activity_favorite_recycler;
      RecyclerView activityFavoriteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoriteRecycler == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when the four before it are present.
      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityFavoritesBinding((CoordinatorLayout) rootView, activityFavoriteEmptyList,
          activityFavoriteFailLoad, activityFavoriteProgressbar, activityFavoriteRecycler,
          bottomSheetOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
