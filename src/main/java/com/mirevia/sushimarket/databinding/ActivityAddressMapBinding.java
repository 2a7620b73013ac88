/*
 * Binds the activity_address_map layout to typed fields: inflate builds the view tree and calls
 * bind, which looks up six child views by id in a fixed order and passes them, with the
 * FrameLayout root, to the private constructor. A missing view makes bind throw instead of
 * returning a partial binding, so each public field is non-null once an instance exists.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.maps.MapView;

import com.mirevia.sushimarket.R;

public final class ActivityAddressMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView coordinates;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveCoordinates;

  private ActivityAddressMapBinding(@NonNull FrameLayout rootView, @NonNull TextView address, @NonNull TextView coordinates, @NonNull MapView mapView, @NonNull ImageView myLocation, @NonNull ProgressBar progressBar, @NonNull Button saveCoordinates) {
    this.rootView = rootView;
    this.address = address;
    this.coordinates = coordinates;
    this.mapView = mapView;
    this.myLocation = myLocation;
    this.progressBar = progressBar;
    this.saveCoordinates = saveCoordinates;
  }

  /**
   * Returns the root view that bind received, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_address_map, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressMapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out past the return with id still holding the id it could not
    // find; lookups stop at the first missing view, so a layout lacking both coordinates and
    // my_location gets an error naming coordinates.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.coordinates;
      TextView coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_coordinates;
      Button saveCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (saveCoordinates == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddressMapBinding((FrameLayout) rootView, address, coordinates, mapView, myLocation, progressBar, saveCoordinates);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
