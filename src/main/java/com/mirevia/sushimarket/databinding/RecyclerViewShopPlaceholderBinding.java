/*
 * Binds the recycler_view_shop_placeholder layout, a CardView root with five TextViews whose ids
 * and field names match five of the views in RecyclerViewShopBinding. inflate creates the tree and
 * passes its root to bind, which finds the five children in order and returns an immutable binding
 * or throws for the first absent id. Unlike the shop binding, shop_opening_container is a TextView
 * here, and there are no entrance, status, light, unavailable-label or working-time views.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewShopPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pickShopButton;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopAddressDetails;

  @NonNull
  public final TextView shopDistance;

  /**
   * A TextView here, whereas RecyclerViewShopBinding expects a LinearLayout under the same id;
   * code written against one binding's field type cannot accept the other's.
   */
  @NonNull
  public final TextView shopOpeningContainer;

  /**
   * Private, so instances exist only through bind, which has already checked all five views for
   * null.
   */
  private RecyclerViewShopPlaceholderBinding(@NonNull CardView rootView,
      @NonNull TextView pickShopButton, @NonNull TextView shopAddress,
      @NonNull TextView shopAddressDetails, @NonNull TextView shopDistance,
      @NonNull TextView shopOpeningContainer) {
    this.rootView = rootView;
    this.pickShopButton = pickShopButton;
    this.shopAddress = shopAddress;
    this.shopAddressDetails = shopAddressDetails;
    this.shopDistance = shopDistance;
    this.shopOpeningContainer = shopOpeningContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewShopPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewShopPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's CardView root rather than the parent;
    // attaching happens separately when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_shop_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewShopPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run pick button, address, address details, distance, opening container; for example,
    // a layout without shop_distance passes three checks and then reports id/shop_distance.
    missingId: {
      id = R.id.pick_shop_button;
      TextView pickShopButton = ViewBindings.findChildViewById(rootView, id);
      if (pickShopButton == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_address_details;
      TextView shopAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopAddressDetails == null) {
        break missingId;
      }

      id = R.id.shop_distance;
      TextView shopDistance = ViewBindings.findChildViewById(rootView, id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shop_opening_container;
      TextView shopOpeningContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopOpeningContainer == null) {
        break missingId;
      }

      // ClassCastException here means every child was found but the root is not a CardView.
      return new RecyclerViewShopPlaceholderBinding((CardView) rootView, pickShopButton, shopAddress,
          shopAddressDetails, shopDistance, shopOpeningContainer);
    }
    // Reached only through a break, so id is the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
