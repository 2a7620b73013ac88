/*
 * Gives typed access to the fragment_shops_map layout. It holds a map view, an info panel with
 * address, distance, details and a route icon, a pick-shop button and a progress bar. It also
 * holds the opening-status row with its status text and light, an unavailable label, an expandable
 * container and a working-time RecyclerView. inflate builds the tree under a CoordinatorLayout and
 * passes it to bind. bind resolves all fourteen children in field order and throws on the first
 * absent one. Once built, the object only keeps these references for the caller.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.viewa.maps.MapViewImpl;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentShopsMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentShopsMapInfo;

  @NonNull
  public final TextView fragmentShopsMapInfoAddress;

  @NonNull
  public final ImageView fragmentShopsMapInfoBuildUpRout;

  @NonNull
  public final TextView fragmentShopsMapInfoDetails;

  @NonNull
  public final TextView fragmentShopsMapInfoDistance;

  /**
   * findChildViewById is generic, so its result is assigned as MapViewImpl without an explicit
   * cast. The element under map_view must be that class or a subclass, or the assignment at lookup
   * throws ClassCastException.
   */
  @NonNull
  public final MapViewImpl mapView;

  @NonNull
  public final Button pickShopButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout shopOpeningContainer;

  @NonNull
  public final TextView shopOpeningStatus;

  @NonNull
  public final ImageView shopOpeningStatusLight;

  @NonNull
  public final TextView shopUnavailableLabel;

  /**
   * ExpandableLayout comes from the imported expandablelayout library. Like the map view, it is
   * assigned without a cast, so its element in the layout must be that class or a subclass.
   */
  @NonNull
  public final ExpandableLayout workTimeExpandableContainer;

  @NonNull
  public final RecyclerView workingTime;

  private FragmentShopsMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentShopsMapInfo, @NonNull TextView fragmentShopsMapInfoAddress,
      @NonNull ImageView fragmentShopsMapInfoBuildUpRout,
      @NonNull TextView fragmentShopsMapInfoDetails,
      @NonNull TextView fragmentShopsMapInfoDistance, @NonNull MapViewImpl mapView,
      @NonNull Button pickShopButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout shopOpeningContainer, @NonNull TextView shopOpeningStatus,
      @NonNull ImageView shopOpeningStatusLight, @NonNull TextView shopUnavailableLabel,
      @NonNull ExpandableLayout workTimeExpandableContainer, @NonNull RecyclerView workingTime) {
    this.rootView = rootView;
    this.fragmentShopsMapInfo = fragmentShopsMapInfo;
    this.fragmentShopsMapInfoAddress = fragmentShopsMapInfoAddress;
    this.fragmentShopsMapInfoBuildUpRout = fragmentShopsMapInfoBuildUpRout;
    this.fragmentShopsMapInfoDetails = fragmentShopsMapInfoDetails;
    this.fragmentShopsMapInfoDistance = fragmentShopsMapInfoDistance;
    this.mapView = mapView;
    this.pickShopButton = pickShopButton;
    this.progressBar = progressBar;
    this.shopOpeningContainer = shopOpeningContainer;
    this.shopOpeningStatus = shopOpeningStatus;
    this.shopOpeningStatusLight = shopOpeningStatusLight;
    this.shopUnavailableLabel = shopUnavailableLabel;
    this.workTimeExpandableContainer = workTimeExpandableContainer;
    this.workingTime = workingTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height do not become layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the inflater returns the layout root and not parent, which bind
    // requires. When attachToParent is true, the root is added with addView right after.
    View root = inflater.inflate(R.layout.fragment_shops_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each of the fourteen lookups writes its ID into id before searching, so a break leaves id on
    // the view that failed.
    missingId: {
      id = R.id.fragment_shops_map_info;
      FrameLayout fragmentShopsMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsMapInfo == null) {
        break missingId;
      }

      id = R.id.fragment_shops_map_info_address;
      TextView fragmentShopsMapInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsMapInfoAddress == null) {
        break missingId;
      }

      id = R.id.fragment_shops_map_info_build_up_rout;
      ImageView fragmentShopsMapInfoBuildUpRout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsMapInfoBuildUpRout == null) {
        break missingId;
      }

      id = R.id.fragment_shops_map_info_details;
      TextView fragmentShopsMapInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsMapInfoDetails == null) {
        break missingId;
      }

      id = R.id.fragment_shops_map_info_distance;
      TextView fragmentShopsMapInfoDistance = ViewBindings.findChildViewById(rootView, id);
      if (fragmentShopsMapInfoDistance == null) {
        break missingId;
      }

      // The map view is the sixth lookup. If the map view and the progress bar are both missing,
      // the error reports map_view, the earlier of the two.
      id = R.id.map_view;
      MapViewImpl mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pick_shop_button;
      Button pickShopButton = ViewBindings.findChildViewById(rootView, id);
      if (pickShopButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shop_opening_container;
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

      // Reaching this line means all fourteen lookups returned non-null, so the constructor never
      // gets a null child. The root cast needs a CoordinatorLayout as the top element.
      return new FragmentShopsMapBinding((CoordinatorLayout) rootView, fragmentShopsMapInfo,
          fragmentShopsMapInfoAddress, fragmentShopsMapInfoBuildUpRout, fragmentShopsMapInfoDetails,
          fragmentShopsMapInfoDistance, mapView, pickShopButton, progressBar, shopOpeningContainer,
          shopOpeningStatus, shopOpeningStatusLight, shopUnavailableLabel,
          workTimeExpandableContainer, workingTime);
    }
    // For instance, if every view resolves except working_time, id was last set at the final
    // lookup and the message names working_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
