/*
 * Binds a layout with a CoordinatorLayout root to typed references for a back ImageView and a
 * MapViewImpl, either inflating the layout first through inflate or taking an existing root in
 * bind. bind finds the two children in order and builds the instance only if both exist; otherwise
 * it throws, naming the first absent id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.viewa.maps.MapViewImpl;

public final class ActivityDeliveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final MapViewImpl mapView;

  private ActivityDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonBack, @NonNull MapViewImpl mapView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must place it in a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately,
    // so bind still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Checked after button_back, so when both views are absent the exception names button_back
      // and this lookup never runs.
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Both views are known non-null here, which matches the @NonNull fields; the cast requires a
      // CoordinatorLayout root.
      return new ActivityDeliveryBinding((CoordinatorLayout) rootView, buttonBack, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
