/*
 * Holds direct references to the views of the activity_address layout so callers reach them
 * without repeated lookups. Instances come only from the static factories: inflate builds the view
 * tree from R.layout.activity_address, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by ID and passes the root plus all 29 children to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial binding, so every
 * public field of a returned instance is non-null. All fields are final and set once.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.viewa.maps.MapViewImpl;
import com.mirevia.sushimarket.views.FixedInputEditText;

/**
 * Final with a private constructor, so the static factories below are the only way to get an
 * instance.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot; bind casts it to CoordinatorLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields follow the layout's child IDs in alphabetical order; each is assigned once
   * in the constructor and is non-null because bind rejects a missing view.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button buttonNext;

  /**
   * Each text input is paired with its TextInputLayout wrapper under a separate ID, and bind
   * checks both, so a layout missing only the wrapper still fails.
   */
  @NonNull
  public final FixedInputEditText commentInput;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final FixedInputEditText entranceInput;

  @NonNull
  public final TextInputLayout entranceInputLayout;

  @NonNull
  public final FixedInputEditText flatInput;

  @NonNull
  public final TextInputLayout flatInputLayout;

  @NonNull
  public final FixedInputEditText floorInput;

  @NonNull
  public final TextInputLayout floorInputLayout;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final FrameLayout mapCenter;

  @NonNull
  public final TextView mapInfo;

  @NonNull
  public final MapViewImpl mapView;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View mapViewOverlay;

  @NonNull
  public final FrameLayout marker;

  @NonNull
  public final ConstraintLayout markerContainer;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarMarker;

  @NonNull
  public final ProgressBar progressBarStreetTips;

  @NonNull
  public final RecyclerView recyclerAddressSuggestions;

  @NonNull
  public final ImageView showDeliveryZone;

  @NonNull
  public final FixedInputEditText streetInput;

  @NonNull
  public final TextInputLayout streetInputLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores its arguments and checks nothing itself, relying on bind having verified each view.
   * Parameter order must match the argument order in bind's return; many neighbours share a type,
   * such as commentInput and entranceInput, so a swap would still compile and silently bind the
   * wrong view.
   */
  private ActivityAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull ImageView buttonBack,
      @NonNull FrameLayout buttonContainer, @NonNull Button buttonNext,
      @NonNull FixedInputEditText commentInput, @NonNull TextInputLayout commentInputLayout,
      @NonNull FixedInputEditText entranceInput, @NonNull TextInputLayout entranceInputLayout,
      @NonNull FixedInputEditText flatInput, @NonNull TextInputLayout flatInputLayout,
      @NonNull FixedInputEditText floorInput, @NonNull TextInputLayout floorInputLayout,
      @NonNull ImageView imageMarker, @NonNull ConstraintLayout info,
      @NonNull FrameLayout mapCenter, @NonNull TextView mapInfo, @NonNull MapViewImpl mapView,
      @NonNull View mapViewOverlay, @NonNull FrameLayout marker,
      @NonNull ConstraintLayout markerContainer, @NonNull ImageView myLocation,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarMarker,
      @NonNull ProgressBar progressBarStreetTips,
      @NonNull RecyclerView recyclerAddressSuggestions, @NonNull ImageView showDeliveryZone,
      @NonNull FixedInputEditText streetInput, @NonNull TextInputLayout streetInputLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.buttonBack = buttonBack;
    this.buttonContainer = buttonContainer;
    this.buttonNext = buttonNext;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.entranceInput = entranceInput;
    this.entranceInputLayout = entranceInputLayout;
    this.flatInput = flatInput;
    this.flatInputLayout = flatInputLayout;
    this.floorInput = floorInput;
    this.floorInputLayout = floorInputLayout;
    this.imageMarker = imageMarker;
    this.info = info;
    this.mapCenter = mapCenter;
    this.mapInfo = mapInfo;
    this.mapView = mapView;
    this.mapViewOverlay = mapViewOverlay;
    this.marker = marker;
    this.markerContainer = markerContainer;
    this.myLocation = myLocation;
    this.progressBar = progressBar;
    this.progressBarMarker = progressBarMarker;
    this.progressBarStreetTips = progressBarStreetTips;
    this.recyclerAddressSuggestions = recyclerAddressSuggestions;
    this.showDeliveryZone = showDeliveryZone;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
    this.title = title;
  }

  /**
   * Returns the CoordinatorLayout given to bind, whether or not inflate attached it to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any parent.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; with attachToParent true, parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted: with attach true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the root. Passing parent still
    // lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the parent receives the root with those generated
      // parameters.
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as a view inflated by other code.
    return bind(root);
  }

  /**
   * Looks up 29 required children of rootView in a fixed order and stops at the first missing one.
   * The labeled block stands in for nested checks: each null breaks out with id still holding the
   * failing ID, and only a complete set reaches the return inside the block.
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the last ID tried.
    int id;
    missingId: {
      // Example: if button_back were absent, this lookup succeeds, id becomes R.id.button_back,
      // that lookup returns null, the break skips to the code after the block, and the error names
      // button_back.
      id = R.id.address_container;
      // The result type comes from the assignment target; a view with this ID but another class
      // throws ClassCastException here rather than taking the null path.
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.comment_input;
      FixedInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.entrance_input;
      FixedInputEditText entranceInput = ViewBindings.findChildViewById(rootView, id);
      if (entranceInput == null) {
        break missingId;
      }

      id = R.id.entrance_input_layout;
      TextInputLayout entranceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceInputLayout == null) {
        break missingId;
      }

      id = R.id.flat_input;
      FixedInputEditText flatInput = ViewBindings.findChildViewById(rootView, id);
      if (flatInput == null) {
        break missingId;
      }

      id = R.id.flat_input_layout;
      TextInputLayout flatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (flatInputLayout == null) {
        break missingId;
      }

      id = R.id.floor_input;
      FixedInputEditText floorInput = ViewBindings.findChildViewById(rootView, id);
      if (floorInput == null) {
        break missingId;
      }

      id = R.id.floor_input_layout;
      TextInputLayout floorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (floorInputLayout == null) {
        break missingId;
      }

      id = R.id.image_marker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.map_center;
      FrameLayout mapCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapCenter == null) {
        break missingId;
      }

      id = R.id.map_info;
      TextView mapInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapInfo == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Same rule for MapViewImpl: a view of another class under map_view fails with
      // ClassCastException, not a missing-view error.
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_view_overlay;
      View mapViewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapViewOverlay == null) {
        break missingId;
      }

      id = R.id.marker;
      FrameLayout marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.marker_container;
      ConstraintLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      // The search stays under rootView, so the progress_bar ID that the orders history layout
      // also uses does not collide here.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_marker;
      ProgressBar progressBarMarker = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMarker == null) {
        break missingId;
      }

      id = R.id.progress_bar_street_tips;
      ProgressBar progressBarStreetTips = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStreetTips == null) {
        break missingId;
      }

      id = R.id.recycler_address_suggestions;
      RecyclerView recyclerAddressSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddressSuggestions == null) {
        break missingId;
      }

      id = R.id.show_delivery_zone;
      ImageView showDeliveryZone = ViewBindings.findChildViewById(rootView, id);
      if (showDeliveryZone == null) {
        break missingId;
      }

      id = R.id.street_input;
      FixedInputEditText streetInput = ViewBindings.findChildViewById(rootView, id);
      if (streetInput == null) {
        break missingId;
      }

      id = R.id.street_input_layout;
      TextInputLayout streetInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetInputLayout == null) {
        break missingId;
      }

      // Last lookup; when several views are absent, only the first in this order is reported.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the cast of rootView happens here,
      // after them.
      return new ActivityAddressBinding((CoordinatorLayout) rootView, addressContainer, buttonBack,
          buttonContainer, buttonNext, commentInput, commentInputLayout, entranceInput,
          entranceInputLayout, flatInput, flatInputLayout, floorInput, floorInputLayout, imageMarker,
          info, mapCenter, mapInfo, mapView, mapViewOverlay, marker, markerContainer, myLocation,
          progressBar, progressBarMarker, progressBarStreetTips, recyclerAddressSuggestions,
          showDeliveryZone, streetInput, streetInputLayout, title);
    }
    // Converts the numeric ID to its full name, such as com.mirevia.sushimarket:id/title, for the
    // message. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding escapes: a missing view ends the call with an exception, and when the
    // name resolves it is this NullPointerException carrying it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
