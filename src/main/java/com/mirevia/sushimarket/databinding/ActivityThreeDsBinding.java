/*
 * Binds the activity_three_ds layout: a CoordinatorLayout root holding a progress bar and a
 * ThreeDSView. Either inflate overload builds the tree and passes the root to bind. bind finds
 * both children by id, the progress bar first, and throws a NullPointerException naming the first
 * id that is absent.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.threeDS.ThreeDSView;

public final class ActivityThreeDsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ThreeDSView threeDSView;

  private ActivityThreeDsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ThreeDSView threeDSView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.threeDSView = threeDSView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind receives the layout's root. The overload then adds the root to
   * parent itself, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityThreeDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_three_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both views are missing, only progress_bar is reported, because it is checked first.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.threeDSView;
      ThreeDSView threeDSView = ViewBindings.findChildViewById(rootView, id);
      if (threeDSView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other type throws a
      // ClassCastException.
      return new ActivityThreeDsBinding((CoordinatorLayout) rootView, progressBar, threeDSView);
    }
    // The id is converted to a package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
