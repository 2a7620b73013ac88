/*
 * Holds typed, non-null references to the views of the fragment_delivery layout, whose root is a
 * CoordinatorLayout. Both inflate overloads inflate that layout and pass the new root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each required id beneath the
 * root in a fixed order and calls the private constructor only when all are found; otherwise it
 * throws, naming the first absent id. The fields are final and set once, so an instance holds no
 * state beyond these references.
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
import com.mirevia.sushimarket.views.FixedInputEditText;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class FragmentDeliveryBinding implements ViewBinding {
  /**
   * Kept private, so callers reach it through getRoot, which returns it typed as
   * CoordinatorLayout; the public mainContainer field refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and non-null after construction, because bind hands the
   * constructor only views it has checked against null.
   */
  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final Button buttonNext;

  /**
   * Each editable field and its TextInputLayout are separate fields with their own ids, so bind
   * looks up and checks each of the pair on its own.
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
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FrameLayout mapCenter;

  /**
   * Declared as plain View, so any view class carrying map_view_overlay satisfies the lookup, and
   * only View methods are available on it without a cast.
   */
  @NonNull
  public final View mapViewOverlay;

  @NonNull
  public final FrameLayout marker;

  @NonNull
  public final ConstraintLayout markerContainer;

  @NonNull
  public final ImageView myLocation;

  /**
   * Three separate ProgressBar fields are bound, each from its own id: progress_bar,
   * progress_bar_marker and progress_bar_street_tips.
   */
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
   * Private, so bind is the only way to obtain an instance; it stores each argument unchanged and
   * checks nothing itself.
   */
  private FragmentDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull FrameLayout buttonContainer,
      @NonNull Button buttonNext, @NonNull FixedInputEditText commentInput,
      @NonNull TextInputLayout commentInputLayout, @NonNull FixedInputEditText entranceInput,
      @NonNull TextInputLayout entranceInputLayout, @NonNull FixedInputEditText flatInput,
      @NonNull TextInputLayout flatInputLayout, @NonNull FixedInputEditText floorInput,
      @NonNull TextInputLayout floorInputLayout, @NonNull ImageView imageMarker,
      @NonNull ConstraintLayout info, @NonNull CoordinatorLayout mainContainer,
      @NonNull FrameLayout mapCenter, @NonNull View mapViewOverlay, @NonNull FrameLayout marker,
      @NonNull ConstraintLayout markerContainer, @NonNull ImageView myLocation,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarMarker,
      @NonNull ProgressBar progressBarStreetTips,
      @NonNull RecyclerView recyclerAddressSuggestions, @NonNull ImageView showDeliveryZone,
      @NonNull FixedInputEditText streetInput, @NonNull TextInputLayout streetInputLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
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
    this.mainContainer = mainContainer;
    this.mapCenter = mapCenter;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params, and inflate
    // returns the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // and returns null for every id if the root is not a ViewGroup. Its result is cast to the
      // declared type on assignment, so a view with the right id but another class fails with
      // ClassCastException instead.
      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        // Example: if address_container is absent, control jumps past the return with id still
        // equal to R.id.address_container, and none of the later views are searched.
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      // If button_next is the first view missing, the two earlier lookups have passed, and the
      // error names button_next even when later views are absent too.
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

      // The root itself serves as mainContainer, taken by cast without a lookup or null check; a
      // root that is not a CoordinatorLayout fails here with ClassCastException once the thirteen
      // preceding lookups have succeeded.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

      id = R.id.map_center;
      FrameLayout mapCenter = ViewBindings.findChildViewById(rootView, id);
      if (mapCenter == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // argument, so rootView and mainContainer end up as the same object.
      return new FragmentDeliveryBinding((CoordinatorLayout) rootView, addressContainer,
          buttonContainer, buttonNext, commentInput, commentInputLayout, entranceInput,
          entranceInputLayout, flatInput, flatInputLayout, floorInput, floorInputLayout, imageMarker,
          info, mainContainer, mapCenter, mapViewOverlay, marker, markerContainer, myLocation,
          progressBar, progressBarMarker, progressBarStreetTips, recyclerAddressSuggestions,
          showDeliveryZone, streetInput, streetInputLayout, title);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.mirevia.sushimarket:id/address_container" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a dedicated type, so callers
    // that want to recover must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
