/*
 * Binds the recycler_view_shop layout: a CardView root with text views for a shop's address,
 * address details, distance, entrance, opening status and unavailable label, a pick button typed
 * as a TextView, a status light image, a LinearLayout opening container, an expandable container
 * and a RecyclerView for working time. The inflate overloads create the tree and pass its root to
 * bind, which resolves the eleven children in a fixed order and returns an immutable binding or
 * throws for the first absent id. Several ids and field names match
 * RecyclerViewShopPlaceholderBinding, but the types differ, so the two bindings are not
 * interchangeable.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class RecyclerViewShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as TextView, so the view under pick_shop_button must be a TextView or a subclass of
   * it; a Button qualifies because Button extends TextView.
   */
  @NonNull
  public final TextView pickShopButton;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopAddressDetails;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final TextView shopEntrance;

  @NonNull
  public final LinearLayout shopOpeningContainer;

  @NonNull
  public final TextView shopOpeningStatus;

  @NonNull
  public final ImageView shopOpeningStatusLight;

  @NonNull
  public final TextView shopUnavailableLabel;

  @NonNull
  public final ExpandableLayout workTimeExpandableContainer;

  /**
   * Typed as the base RecyclerView, so bind accepts any RecyclerView subclass found under
   * working_time.
   */
  @NonNull
  public final RecyclerView workingTime;

  /**
   * Private and called only from bind once all eleven children are found, so no field of a
   * returned binding is null.
   */
  private RecyclerViewShopBinding(@NonNull CardView rootView, @NonNull TextView pickShopButton,
      @NonNull TextView shopAddress, @NonNull TextView shopAddressDetails,
      @NonNull TextView shopDistance, @NonNull TextView shopEntrance,
      @NonNull LinearLayout shopOpeningContainer, @NonNull TextView shopOpeningStatus,
      @NonNull ImageView shopOpeningStatusLight, @NonNull TextView shopUnavailableLabel,
      @NonNull ExpandableLayout workTimeExpandableContainer, @NonNull RecyclerView workingTime) {
    this.rootView = rootView;
    this.pickShopButton = pickShopButton;
    this.shopAddress = shopAddress;
    this.shopAddressDetails = shopAddressDetails;
    this.shopDistance = shopDistance;
    this.shopEntrance = shopEntrance;
    this.shopOpeningContainer = shopOpeningContainer;
    this.shopOpeningStatus = shopOpeningStatus;
    this.shopOpeningStatusLight = shopOpeningStatusLight;
    this.shopUnavailableLabel = shopUnavailableLabel;
    this.workTimeExpandableContainer = workTimeExpandableContainer;
    this.workingTime = workingTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewShopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout params from the layout file are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root bind expects; when
    // attachToParent is true, the root is added to parent on the next line instead.
    View root = inflater.inflate(R.layout.recycler_view_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup decides the message; for example, if shop_entrance is missing, the
    // four lookups before it succeed, id is left as R.id.shop_entrance, the message ends in
    // id/shop_entrance, and the six remaining lookups are skipped.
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

      id = R.id.shop_entrance;
      TextView shopEntrance = ViewBindings.findChildViewById(rootView, id);
      if (shopEntrance == null) {
        break missingId;
      }

      id = R.id.shop_opening_container;
      // Here the view must be a LinearLayout; the placeholder layout binds the same id as a
      // TextView, and a TextView found here would throw ClassCastException.
      LinearLayout shopOpeningContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopOpeningContainer == null) {
        break missingId;
      }

      id = R.id.shop_opening_status;
      TextView shopOpeningStatus = ViewBindings.findChildViewById(rootView, id);
      if (shopOpeningStatus == null) {
        break missingId;
      }

      id = R.id.shop_opening_status_light;
      ImageView shopOpeningStatusLight = ViewBindings.findChildViewById(rootView, id);
      if (shopOpeningStatusLight == null) {
        break missingId;
      }

      id = R.id.shop_unavailable_label;
      TextView shopUnavailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopUnavailableLabel == null) {
        break missingId;
      }

      id = R.id.work_time_expandable_container;
      ExpandableLayout workTimeExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (workTimeExpandableContainer == null) {
        break missingId;
      }

      id = R.id.working_time;
      RecyclerView workingTime = ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }

      // The CardView cast is checked only after every child lookup has passed.
      return new RecyclerViewShopBinding((CardView) rootView, pickShopButton, shopAddress,
          shopAddressDetails, shopDistance, shopEntrance, shopOpeningContainer, shopOpeningStatus,
          shopOpeningStatusLight, shopUnavailableLabel, workTimeExpandableContainer, workingTime);
    }
    // getResourceName gives the readable package:type/entry form of the id that broke out of the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
