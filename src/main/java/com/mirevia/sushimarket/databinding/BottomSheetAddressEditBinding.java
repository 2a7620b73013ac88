/*
 * Binds the address-editing bottom sheet, exposing its CoordinatorLayout root and fourteen child
 * views, among them five editable fields that are each paired with a TextInputLayout. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up every child by id in one
 * fixed order and calls the private constructor only when all of them exist. The first lookup that
 * fails ends the sequence with a NullPointerException carrying that view's resource name, so a
 * partly built binding is never returned.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetAddressEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final Button buttonNext;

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
  public final ProgressBar progressBar;

  @NonNull
  public final FixedInputEditText streetInput;

  @NonNull
  public final TextInputLayout streetInputLayout;

  @NonNull
  public final TopBarView topBar;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * It stores the references without checking them.
   */
  private BottomSheetAddressEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull Button buttonNext,
      @NonNull FixedInputEditText commentInput, @NonNull TextInputLayout commentInputLayout,
      @NonNull FixedInputEditText entranceInput, @NonNull TextInputLayout entranceInputLayout,
      @NonNull FixedInputEditText flatInput, @NonNull TextInputLayout flatInputLayout,
      @NonNull FixedInputEditText floorInput, @NonNull TextInputLayout floorInputLayout,
      @NonNull ProgressBar progressBar, @NonNull FixedInputEditText streetInput,
      @NonNull TextInputLayout streetInputLayout, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.buttonNext = buttonNext;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.entranceInput = entranceInput;
    this.entranceInputLayout = entranceInputLayout;
    this.flatInput = flatInput;
    this.flatInputLayout = flatInputLayout;
    this.floorInput = floorInput;
    this.floorInputLayout = floorInputLayout;
    this.progressBar = progressBar;
    this.streetInput = streetInput;
    this.streetInputLayout = streetInputLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the same object that bind cast to CoordinatorLayout, typed here more narrowly than
    // View.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view, and
    // the add happens below only on request. In that case parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so when a break leaves the labeled block, id names
    // the view that was not found.
    missingId: {
      id = R.id.address_container;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Each input field and its TextInputLayout are separate lookups, so a layout that has one
      // but not the other still fails here.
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

      // The order of the lookups decides which view is reported. For example, if every view up to
      // floor_input_layout exists but progress_bar and top_bar are both absent, id stops at
      // progress_bar, and only that view is named.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All fourteen children are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new BottomSheetAddressEditBinding((CoordinatorLayout) rootView, addressContainer,
          buttonNext, commentInput, commentInputLayout, entranceInput, entranceInputLayout,
          flatInput, flatInputLayout, floorInput, floorInputLayout, progressBar, streetInput,
          streetInputLayout, topBar);
    }
    // This line is reached only through a break. The method signals a missing view by throwing and
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
