/*
 * Holds the views of the alert_dialog_three_ds layout: a D3SView and a ProgressBar under a
 * CoordinatorLayout root. inflate() loads the layout, optionally adds it to a parent, and passes
 * the root to bind(). bind() requires both children; otherwise it throws a NullPointerException
 * naming the first ID not found, checking d3sView before progress_bar.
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
import com.mirevia.sushimarket.views.d3s.D3SView;

public final class AlertDialogThreeDsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final D3SView d3sView;

  @NonNull
  public final ProgressBar progressBar;

  private AlertDialogThreeDsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull D3SView d3sView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.d3sView = d3sView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogThreeDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogThreeDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout. When attachToParent is true, the parent,
    // which must then be non-null, receives it through addView.
    View root = inflater.inflate(R.layout.alert_dialog_three_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogThreeDsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break out of this block, the code below reports
    // exactly which view was missing.
    missingId: {
      id = R.id.d3sView;
      D3SView d3sView = ViewBindings.findChildViewById(rootView, id);
      if (d3sView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new AlertDialogThreeDsBinding((CoordinatorLayout) rootView, d3sView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
