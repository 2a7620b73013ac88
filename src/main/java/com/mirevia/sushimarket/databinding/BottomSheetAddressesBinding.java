/*
 * Binds the saved-addresses bottom sheet, whose ConstraintLayout root holds an address
 * RecyclerView, a loading FrameLayout, several TextViews, an ImageView and a top bar. bind looks
 * up the children by id in a fixed order and builds the binding only when all of them are found.
 * coordinatorLayout is not looked up; it is the root itself, so that field and getRoot() refer to
 * one object.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addNewAddress;

  @NonNull
  public final FrameLayout addressesLoading;

  /**
   * This is not a separate child: bind assigns the root view to it.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView failLoad;

  @NonNull
  public final RecyclerView recyclerAddresses;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyAddresses;

  private BottomSheetAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addNewAddress, @NonNull FrameLayout addressesLoading,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull TextView failLoad,
      @NonNull RecyclerView recyclerAddresses, @NonNull TopBarView topBar, @NonNull ImageView back, @NonNull TextView emptyAddresses) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
    this.addressesLoading = addressesLoading;
    this.coordinatorLayout = coordinatorLayout;
    this.failLoad = failLoad;
    this.recyclerAddresses = recyclerAddresses;
    this.topBar = topBar;
    this.back = back;
    this.emptyAddresses = emptyAddresses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the id of the view that is missing for the
    // exception below.
    missingId: {
      id = R.id.add_new_address;
      TextView addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      id = R.id.addresses_loading;
      FrameLayout addressesLoading = ViewBindings.findChildViewById(rootView, id);
      if (addressesLoading == null) {
        break missingId;
      }

      // This step does no lookup, so id still holds addresses_loading. A root that is not a
      // ConstraintLayout throws ClassCastException here, after add_new_address and
      // addresses_loading have passed but before fail_load is checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.fail_load;
      TextView failLoad = ViewBindings.findChildViewById(rootView, id);
      if (failLoad == null) {
        break missingId;
      }

      id = R.id.recycler_addresses;
      RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // back and empty_addresses are checked last, so a layout missing both of them reports back,
      // and the failure for empty_addresses only appears once back exists.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_addresses;
      TextView emptyAddresses = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddresses == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through coordinatorLayout, so the two
      // fields hold the same object.
      return new BottomSheetAddressesBinding((ConstraintLayout) rootView, addNewAddress,
          addressesLoading, coordinatorLayout, failLoad, recyclerAddresses, topBar, back, emptyAddresses);
    }
    // The resource name of the last id tried becomes the message of a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
