/*
 * Binds MenuActivity's view fields to views in its layout and clears them again. The constructor
 * first lets NavigationActivity_ViewBinding bind the inherited fields. It then looks up each view
 * by its resource id under the source view and assigns it to the matching field on the activity.
 * unbind reverses this by nulling the fields held here and then calling the parent's unbind; a
 * second unbind call throws.
 */
package com.mirevia.sushimarket.presentation.screens.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity_ViewBinding;
import com.mirevia.sushimarket.views.ScrollableViewPager;

/**
 * The activity reference is held only between construction and unbind, and it also serves as the
 * flag that detects a repeated unbind.
 */
public class MenuActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private MenuActivity target;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    // The parent binds its own fields against the same source first, so a missing parent view
    // fails before any of this class's fields are set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class, and the quoted field text goes into that message. The
    // layout's widget must therefore match each declared type, such as ScrollableViewPager below.
    target.mCategoryViewPager = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_viewpager, "field 'mCategoryViewPager'", ViewPager.class);
    target.mOffersViewPager = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_viewpager, "field 'mOffersViewPager'", ScrollableViewPager.class);
    target.repeatOrderContainer = Utils.findRequiredViewAsType(source, R.id.repeat_order_container, "field 'repeatOrderContainer'", FrameLayout.class);
    target.repeatOrder = Utils.findRequiredViewAsType(source, R.id.repeat_order, "field 'repeatOrder'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_choose_order_type_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.shimmerViewOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_view_offers, "field 'shimmerViewOffers'", ShimmerFrameLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.mOffersListEmpty = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_list_empty, "field 'mOffersListEmpty'", TextView.class);
    target.mOffersFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_fail_load, "field 'mOffersFailLoad'", TextView.class);
    target.mCategoryListEmpty = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_empty_list, "field 'mCategoryListEmpty'", TextView.class);
    target.mCategoryFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_fail_load, "field 'mCategoryFailLoad'", TextView.class);
    target.deliveryTypeGroup = Utils.findRequiredViewAsType(source, R.id.delivery_type_group, "field 'deliveryTypeGroup'", SegmentedButtonGroup.class);
    target.blockChangeDeliveryType = Utils.findRequiredViewAsType(source, R.id.block_change_delivery_type, "field 'blockChangeDeliveryType'", CoordinatorLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mNearestTime = Utils.findRequiredViewAsType(source, R.id.nearest_time, "field 'mNearestTime'", TextView.class);
    target.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'changeAddress'", LinearLayout.class);
    target.addressProgressBar = Utils.findRequiredViewAsType(source, R.id.address_progress_bar, "field 'addressProgressBar'", ProgressBar.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.scanIcon = Utils.findRequiredViewAsType(source, R.id.scanIcon, "field 'scanIcon'", ImageView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", FrameLayout.class);
    target.activeOrderContainer = Utils.findRequiredViewAsType(source, R.id.activeOrderContainer, "field 'activeOrderContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. As a
    // result, a second unbind reaches the exception instead of clearing fields that are already
    // cleared.
    MenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the activity release its view hierarchy. Every field set
    // in the constructor is cleared here, and a field added there needs a matching line.
    target.mCategoryViewPager = null;
    target.mOffersViewPager = null;
    target.repeatOrderContainer = null;
    target.repeatOrder = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.shimmerViewOffers = null;
    target.shimmerView = null;
    target.mOffersListEmpty = null;
    target.mOffersFailLoad = null;
    target.mCategoryListEmpty = null;
    target.mCategoryFailLoad = null;
    target.deliveryTypeGroup = null;
    target.blockChangeDeliveryType = null;
    target.mAddress = null;
    target.mNearestTime = null;
    target.changeAddress = null;
    target.addressProgressBar = null;
    target.notificationIcon = null;
    target.scanIcon = null;
    target.topContainer = null;
    target.activeOrderContainer = null;

    // Called last, so the parent clears its inherited fields and runs its own repeated-unbind
    // check after this class's fields are already null.
    super.unbind();
  }
}
