/*
 * Binds the bottom_sheet_address layout, whose root is a LinearLayout, to fourteen typed child
 * views: text inputs with their layouts, a street autocomplete field, two progress bars, an error
 * text, an inner container and two controls. inflate creates the tree and calls bind, which
 * resolves each id in declaration order. bind either builds the instance or throws, naming the
 * first id it could not find.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.mirevia.sushimarket.R;

public final class BottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextInputEditText buildingInput;

  @NonNull
  public final TextInputLayout buildingInputLayout;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText entranceInput;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextInputEditText flatInput;

  @NonNull
  public final TextInputEditText floorInput;

  @NonNull
  public final ProgressBar progressBarAddress;

  @NonNull
  public final ProgressBar progressBarStreet;

  @NonNull
  public final Button saveAddress;

  @NonNull
  public final AutoCompleteTextView streetInput;

  @NonNull
  public final TextInputLayout streetInputLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the fourteen arguments
   * arrives as null.
   */
  private BottomSheetAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull TextInputEditText buildingInput, @NonNull TextInputLayout buildingInputLayout, @NonNull TextInputEditText commentInput, @NonNull LinearLayout container, @NonNull TextInputEditText entranceInput, @NonNull TextView error, @NonNull TextInputEditText flatInput, @NonNull TextInputEditText floorInput, @NonNull ProgressBar progressBarAddress, @NonNull ProgressBar progressBarStreet, @NonNull Button saveAddress, @NonNull AutoCompleteTextView streetInput, @NonNull TextInputLayout streetInputLayout) {
    this.rootView = rootView;
    this.back = back;
    this.buildingInput = buildingInput;
    this.buildingInputLayout = buildingInputLayout;
    this.commentInput = commentInput;
    this.container = container;
    this.entranceInput = entranceInput;
    this.error = error;
    this.flatInput = flatInput;
    this.floorInput = floorInput;
    this.progressBarAddress = progressBarAddress;
    this.progressBarStreet = progressBarStreet;
    this.saveAddress = saveAddress;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
  }

  /**
   * Returns the LinearLayout root passed to bind, the top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done separately because
    // inflating with attach set would return parent, and bind must receive the new root itself.
    View root = inflater.inflate(R.layout.bottom_sheet_address, parent, false);
    // Throws NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed; no view
    // after the first missing one is looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.building_input;
      TextInputEditText buildingInput = ViewBindings.findChildViewById(rootView, id);
      if (buildingInput == null) {
        break missingId;
      }

      id = R.id.building_input_layout;
      TextInputLayout buildingInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (buildingInputLayout == null) {
        break missingId;
      }

      id = R.id.comment_input;
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.entrance_input;
      TextInputEditText entranceInput = ViewBindings.findChildViewById(rootView, id);
      if (entranceInput == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.flat_input;
      TextInputEditText flatInput = ViewBindings.findChildViewById(rootView, id);
      if (flatInput == null) {
        break missingId;
      }

      id = R.id.floor_input;
      TextInputEditText floorInput = ViewBindings.findChildViewById(rootView, id);
      if (floorInput == null) {
        break missingId;
      }

      id = R.id.progress_bar_address;
      ProgressBar progressBarAddress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddress == null) {
        break missingId;
      }

      id = R.id.progress_bar_street;
      ProgressBar progressBarStreet = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStreet == null) {
        break missingId;
      }

      id = R.id.save_address;
      Button saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      // The lookup result is assigned to AutoCompleteTextView, so a view of another class under
      // street_input fails with ClassCastException here rather than with the missing-id error.
      id = R.id.street_input;
      AutoCompleteTextView streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.street_input_layout;
      TextInputLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetInputLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another top view type throws
      // ClassCastException; the arguments follow the constructor's parameter order, which matches
      // the lookup order.
      return new BottomSheetAddressBinding((LinearLayout) rootView, back, buildingInput, buildingInputLayout, commentInput, container, entranceInput, error, flatInput, floorInput, progressBarAddress, progressBarStreet, saveAddress, streetInput, streetInputLayout);
    }
    // Reached only by a break; for example, if flat_input is absent, the lookups from back through
    // error succeed, id is left at R.id.flat_input, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
