/*
 * Binds the map screen layout to typed fields for its ten named views. The inflate overloads
 * create the view tree, add it to a parent only when asked, and pass the root to bind. bind
 * resolves each ID in turn, throws on the first one missing, and otherwise builds the binding
 * around the root cast to a CoordinatorLayout.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.viewa.maps.MapViewImpl;

import tech.galdania.uicomponents.segmentedButton.SegmentedButton;
import tech.galdania.uicomponents.segmentedButton.SegmentedButtonGroup;

/**
 * Instances exist only after every lookup in bind has succeeded, so none of the public view fields
 * is ever null.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout blockChangeDeliveryType;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final Spinner country;

  @NonNull
  public final SegmentedButton delivery;

  @NonNull
  public final MaterialCardView deliveryTypeContainer;

  @NonNull
  public final SegmentedButtonGroup deliveryTypeGroup;

  @NonNull
  public final FrameLayout mapUiContainer;

  @NonNull
  public final MapViewImpl mapView;

  @NonNull
  public final SegmentedButton pickup;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private, so only bind can create a binding, and only with every reference already resolved.
   */
  private ActivityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout blockChangeDeliveryType, @NonNull ImageView buttonBack,
      @NonNull Spinner country, @NonNull SegmentedButton delivery,
      @NonNull MaterialCardView deliveryTypeContainer,
      @NonNull SegmentedButtonGroup deliveryTypeGroup, @NonNull FrameLayout mapUiContainer,
      @NonNull MapViewImpl mapView, @NonNull SegmentedButton pickup,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.blockChangeDeliveryType = blockChangeDeliveryType;
    this.buttonBack = buttonBack;
    this.country = country;
    this.delivery = delivery;
    this.deliveryTypeContainer = deliveryTypeContainer;
    this.deliveryTypeGroup = deliveryTypeGroup;
    this.mapUiContainer = mapUiContainer;
    this.mapView = mapView;
    this.pickup = pickup;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the CoordinatorLayout root that every bound view sits inside.
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies layout params, and
    // attaching happens below only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a view missing from the layout fails here even when the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving the failing ID in
    // id for the error message.
    missingId: {
      id = R.id.block_change_delivery_type;
      // Yields null when no descendant of rootView has this ID; lookups run in field order, so
      // only the first absent view is reported.
      CoordinatorLayout blockChangeDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (blockChangeDeliveryType == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.country;
      Spinner country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.delivery;
      SegmentedButton delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_type_container;
      MaterialCardView deliveryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeContainer == null) {
        break missingId;
      }

      id = R.id.delivery_type_group;
      SegmentedButtonGroup deliveryTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeGroup == null) {
        break missingId;
      }

      id = R.id.map_ui_container;
      FrameLayout mapUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapUiContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pickup;
      SegmentedButton pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new ActivityMapBinding((CoordinatorLayout) rootView, blockChangeDeliveryType,
          buttonBack, country, delivery, deliveryTypeContainer, deliveryTypeGroup, mapUiContainer,
          mapView, pickup, topBar);
    }
    // Looks up the readable resource name of the ID that failed so the exception names the missing
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
