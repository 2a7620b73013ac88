/*
 * Binds the recycler_view_store layout, the largest row binding here with seven child references
 * under a ConstraintLayout root. inflate builds the tree and forwards its root to bind. bind
 * resolves each child by ID in declaration order and returns a binding only if all seven are
 * found; otherwise it throws with the resource name of the first gap. markerSelected and separator
 * are typed as plain View, so any widget carrying those IDs satisfies the lookup.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView city;

  /**
   * Typed as plain View, so callers can only use generic View operations such as visibility on it.
   */
  @NonNull
  public final View markerSelected;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeOpeningStatus;

  private RecyclerViewStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView addressDetails, @NonNull TextView city, @NonNull View markerSelected,
      @NonNull View separator, @NonNull TextView storeDistance,
      @NonNull TextView storeOpeningStatus) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetails = addressDetails;
    this.city = city;
    this.markerSelected = markerSelected;
    this.separator = separator;
    this.storeDistance = storeDistance;
    this.storeOpeningStatus = storeOpeningStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params go unused until the view is added
   * somewhere.
   */
  @NonNull
  public static RecyclerViewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false means LayoutInflater returns the store row root itself. The optional attach
    // happens afterwards so bind always receives that root.
    View root = inflater.inflate(R.layout.recycler_view_store, parent, false);
    // When attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order: address, address_details, city, marker_selected, separator,
   * store_distance, store_opening_status. If, say, city is missing while the first two exist, id
   * is R.id.city at the break and the exception ends with id/city. The later four IDs are never
   * searched.
   */
  @NonNull
  public static RecyclerViewStoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      // The assignment casts implicitly. A view with this ID that is not a TextView throws
      // ClassCastException instead of being reported as missing.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_details;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.marker_selected;
      View markerSelected = ViewBindings.findChildViewById(rootView, id);
      if (markerSelected == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_opening_status;
      TextView storeOpeningStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeOpeningStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new RecyclerViewStoreBinding((ConstraintLayout) rootView, address, addressDetails,
          city, markerSelected, separator, storeDistance, storeOpeningStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
