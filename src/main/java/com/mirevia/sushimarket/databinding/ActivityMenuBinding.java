/*
 * Gives typed, non-null handles to the views of the menu screen layout, so callers need no
 * repeated findViewById calls or casts. Both inflate overloads build the view tree from
 * R.layout.activity_menu and then call bind. Callers can also call bind directly on a tree already
 * built from that layout. bind looks up each required child by id and stops at the first one that
 * is absent, throwing with its resource name. Otherwise it passes every view to the private
 * constructor, so an instance exists only when all lookups succeeded. The object holds nothing
 * beyond these references.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.ScrollableViewPager;
import com.mirevia.sushimarket.views.ShimmerView;

import tech.galdania.uicomponents.segmentedButton.SegmentedButton;
import tech.galdania.uicomponents.segmentedButton.SegmentedButtonGroup;

/**
 * Only bind can create instances, because the constructor is private; every public field is final
 * and marked non-null because bind refuses to build the object while any lookup returned null.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the very same object as
   * activityMenuCategoryContainer, because bind supplies the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout activeOrderContainer;

  @NonNull
  public final AppBarLayout activityMenuAppbarLayout;

  /**
   * Not found by lookup: bind casts the root itself into this field, so anything done to it
   * (padding, visibility, listeners) applies to the whole screen.
   */
  @NonNull
  public final CoordinatorLayout activityMenuCategoryContainer;

  @NonNull
  public final TextView activityMenuCategoryEmptyList;

  @NonNull
  public final TextView activityMenuCategoryFailLoad;

  @NonNull
  public final ViewPager activityMenuCategoryViewpager;

  @NonNull
  public final TabLayout activityMenuChooseOrderTypeTabLayout;

  @NonNull
  public final TextView activityMenuOffersFailLoad;

  @NonNull
  public final TextView activityMenuOffersListEmpty;

  @NonNull
  public final ScrollableViewPager activityMenuOffersViewpager;

  @NonNull
  public final SwipeRefreshLayout activityMenuSwipeRefreshLayout;

  @NonNull
  public final Toolbar activityMenuToolbar;

  @NonNull
  public final TextView address;

  @NonNull
  public final ProgressBar addressProgressBar;

  @NonNull
  public final CoordinatorLayout blockChangeDeliveryType;

  @NonNull
  public final View bottomSheetOverlay;

  @NonNull
  public final LinearLayout changeAddress;

  @NonNull
  public final FrameLayout collapsingToolbar;

  @NonNull
  public final SegmentedButton delivery;

  @NonNull
  public final MaterialCardView deliveryTypeContainer;

  @NonNull
  public final SegmentedButtonGroup deliveryTypeGroup;

  @NonNull
  public final ImageView logoWait;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final SegmentedButton pickup;

  @NonNull
  public final TextView repeatOrder;

  @NonNull
  public final FrameLayout repeatOrderContainer;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final ShimmerView shimmerViewOffers;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Only stores references and checks nothing itself; it relies on bind having verified every
   * argument, so any new caller must keep that guarantee.
   */
  private ActivityMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout activeOrderContainer, @NonNull AppBarLayout activityMenuAppbarLayout,
      @NonNull CoordinatorLayout activityMenuCategoryContainer,
      @NonNull TextView activityMenuCategoryEmptyList,
      @NonNull TextView activityMenuCategoryFailLoad, @NonNull ViewPager activityMenuCategoryViewpager,
      @NonNull TabLayout activityMenuChooseOrderTypeTabLayout,
      @NonNull TextView activityMenuOffersFailLoad, @NonNull TextView activityMenuOffersListEmpty,
      @NonNull ScrollableViewPager activityMenuOffersViewpager,
      @NonNull SwipeRefreshLayout activityMenuSwipeRefreshLayout, @NonNull Toolbar activityMenuToolbar,
      @NonNull TextView address, @NonNull ProgressBar addressProgressBar,
      @NonNull CoordinatorLayout blockChangeDeliveryType, @NonNull View bottomSheetOverlay,
      @NonNull LinearLayout changeAddress, @NonNull FrameLayout collapsingToolbar,
      @NonNull SegmentedButton delivery, @NonNull MaterialCardView deliveryTypeContainer,
      @NonNull SegmentedButtonGroup deliveryTypeGroup, @NonNull ImageView logoWait,
      @NonNull ImageView notificationIcon, @NonNull SegmentedButton pickup,
      @NonNull TextView repeatOrder, @NonNull FrameLayout repeatOrderContainer,
      @NonNull ShimmerView shimmerView, @NonNull ShimmerView shimmerViewOffers,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.activeOrderContainer = activeOrderContainer;
    this.activityMenuAppbarLayout = activityMenuAppbarLayout;
    this.activityMenuCategoryContainer = activityMenuCategoryContainer;
    this.activityMenuCategoryEmptyList = activityMenuCategoryEmptyList;
    this.activityMenuCategoryFailLoad = activityMenuCategoryFailLoad;
    this.activityMenuCategoryViewpager = activityMenuCategoryViewpager;
    this.activityMenuChooseOrderTypeTabLayout = activityMenuChooseOrderTypeTabLayout;
    this.activityMenuOffersFailLoad = activityMenuOffersFailLoad;
    this.activityMenuOffersListEmpty = activityMenuOffersListEmpty;
    this.activityMenuOffersViewpager = activityMenuOffersViewpager;
    this.activityMenuSwipeRefreshLayout = activityMenuSwipeRefreshLayout;
    this.activityMenuToolbar = activityMenuToolbar;
    this.address = address;
    this.addressProgressBar = addressProgressBar;
    this.blockChangeDeliveryType = blockChangeDeliveryType;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.changeAddress = changeAddress;
    this.collapsingToolbar = collapsingToolbar;
    this.delivery = delivery;
    this.deliveryTypeContainer = deliveryTypeContainer;
    this.deliveryTypeGroup = deliveryTypeGroup;
    this.logoWait = logoWait;
    this.notificationIcon = notificationIcon;
    this.pickup = pickup;
    this.repeatOrder = repeatOrder;
    this.repeatOrderContainer = repeatOrderContainer;
    this.shimmerView = shimmerView;
    this.shimmerViewOffers = shimmerViewOffers;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so root layout attributes that need a parent's LayoutParams
   * are not resolved; the caller is expected to attach getRoot itself, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root LayoutParams of the parent's type,
    // while attachToRoot is false so nothing is added yet; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root stays attached to
    // parent while the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks; that code therefore always runs with id set to a view that was not found.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in the
      // sequence is named in the exception.
      id = R.id.activeOrderContainer;
      // findChildViewById searches only below rootView and its result type is inferred from the
      // variable, so a view with this id but a different class throws ClassCastException here
      // instead of taking the missing-view path.
      FrameLayout activeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderContainer == null) {
        break missingId;
      }

      id = R.id.activity_menu_appbar_layout;
      AppBarLayout activityMenuAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuAppbarLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the search never matches rootView itself;
      // a root that is not a CoordinatorLayout throws ClassCastException here, before any later id
      // is checked.
      CoordinatorLayout activityMenuCategoryContainer = (CoordinatorLayout) rootView;

      id = R.id.activity_menu_category_empty_list;
      TextView activityMenuCategoryEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuCategoryEmptyList == null) {
        break missingId;
      }

      id = R.id.activity_menu_category_fail_load;
      TextView activityMenuCategoryFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuCategoryFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_menu_category_viewpager;
      ViewPager activityMenuCategoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuCategoryViewpager == null) {
        break missingId;
      }

      id = R.id.activity_menu_choose_order_type_tab_layout;
      TabLayout activityMenuChooseOrderTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuChooseOrderTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_menu_offers_fail_load;
      TextView activityMenuOffersFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuOffersFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_menu_offers_list_empty;
      TextView activityMenuOffersListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuOffersListEmpty == null) {
        break missingId;
      }

      id = R.id.activity_menu_offers_viewpager;
      ScrollableViewPager activityMenuOffersViewpager = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuOffersViewpager == null) {
        break missingId;
      }

      id = R.id.activity_menu_swipe_refresh_layout;
      SwipeRefreshLayout activityMenuSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activity_menu_toolbar;
      Toolbar activityMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMenuToolbar == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_progress_bar;
      ProgressBar addressProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressProgressBar == null) {
        break missingId;
      }

      id = R.id.block_change_delivery_type;
      CoordinatorLayout blockChangeDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (blockChangeDeliveryType == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.change_address;
      LinearLayout changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      FrameLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.delivery;
      // delivery and pickup are found independently of deliveryTypeGroup, so each is bound even if
      // the layout places it somewhere other than that group.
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

      id = R.id.logo_wait;
      ImageView logoWait = ViewBindings.findChildViewById(rootView, id);
      if (logoWait == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.pickup;
      SegmentedButton pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.repeat_order;
      TextView repeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrder == null) {
        break missingId;
      }

      id = R.id.repeat_order_container;
      FrameLayout repeatOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_offers;
      ShimmerView shimmerViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewOffers == null) {
        break missingId;
      }

      id = R.id.topContainer;
      // Last check; once it passes, every local declared above is non-null and the constructor
      // call below cannot receive a missing view.
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again through activityMenuCategoryContainer;
      // this cast repeats the one made earlier and cannot fail by now.
      return new ActivityMenuBinding((CoordinatorLayout) rootView, activeOrderContainer,
          activityMenuAppbarLayout, activityMenuCategoryContainer,
          activityMenuCategoryEmptyList, activityMenuCategoryFailLoad,
          activityMenuCategoryViewpager, activityMenuChooseOrderTypeTabLayout,
          activityMenuOffersFailLoad, activityMenuOffersListEmpty, activityMenuOffersViewpager,
          activityMenuSwipeRefreshLayout, activityMenuToolbar, address, addressProgressBar,
          blockChangeDeliveryType, bottomSheetOverlay, changeAddress, collapsingToolbar, delivery,
          deliveryTypeContainer, deliveryTypeGroup, logoWait, notificationIcon, pickup, repeatOrder,
          repeatOrderContainer, shimmerView, shimmerViewOffers, topContainer);
    }
    // Example: if the delivery lookup returned null, id still holds R.id.delivery, getResourceName
    // turns it into a name of the form package:id/delivery, and the message becomes the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
