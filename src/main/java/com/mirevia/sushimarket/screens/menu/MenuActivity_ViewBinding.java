/*
 * Connects views from a layout to MenuActivity's view fields. The constructor first lets
 * NavigationActivity_ViewBinding bind its own views. It then finds each view by id under source,
 * checks its class and stores it in the activity. unbind reverses this: it nulls every field,
 * drops its target reference and then calls the parent's unbind. Clearing target makes a second
 * unbind throw, so each binding can be released only once.
 */
package com.mirevia.sushimarket.screens.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_ViewBinding;
import com.mirevia.sushimarket.views.ScrollableViewPager;

public class MenuActivity_ViewBinding extends NavigationActivity_ViewBinding {
  /**
   * This field is set on construction and cleared on unbind. Its null state is what marks the
   * bindings as already released.
   */
  private MenuActivity target;

  public MenuActivity_ViewBinding(MenuActivity target) {
    // The window's decor view is the search root here, so the activity's content view must already
    // be set. Otherwise the required lookups below fail to find their ids and throw.
    this(target, target.getWindow().getDecorView());
  }

  public MenuActivity_ViewBinding(MenuActivity target, View source) {
    // The parent binds its fields before this class binds any of its own. As a result, a missing
    // parent view fails before any MenuActivity field is touched.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class. The quoted field name only appears in that error message.
    target.mCategoryViewPager = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_viewpager, "field 'mCategoryViewPager'", ViewPager.class);
    // The layout must hold a ScrollableViewPager at this id, not a plain ViewPager, or the cast
    // check fails.
    target.mOffersViewPager = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_viewpager, "field 'mOffersViewPager'", ScrollableViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_choose_order_type_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_menu_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOffersProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_progressbar, "field 'mOffersProgressBar'", ProgressBar.class);
    target.mCategoriesProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_progress_bar, "field 'mCategoriesProgressBar'", ProgressBar.class);
    target.mOffersListEmpty = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_list_empty, "field 'mOffersListEmpty'", TextView.class);
    target.mOffersFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_menu_offers_fail_load, "field 'mOffersFailLoad'", LinearLayout.class);
    target.mCategoryListEmpty = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_empty_list, "field 'mCategoryListEmpty'", TextView.class);
    // Only the offers failure view is a LinearLayout; its category counterpart is a TextView, so
    // changing either layout element needs the matching class here.
    target.mCategoryFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_menu_category_fail_load, "field 'mCategoryFailLoad'", TextView.class);
    target.deliveryTypeGroup = Utils.findRequiredViewAsType(source, R.id.delivery_type_group, "field 'deliveryTypeGroup'", SegmentedButtonGroup.class);
    target.blockChangeDeliveryType = Utils.findRequiredViewAsType(source, R.id.block_change_delivery_type, "field 'blockChangeDeliveryType'", CoordinatorLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mNearestTime = Utils.findRequiredViewAsType(source, R.id.nearest_time, "field 'mNearestTime'", TextView.class);
    target.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'changeAddress'", LinearLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notificationCount, "field 'notificationCount'", TextView.class);
    target.topContainer = Utils.findRequiredViewAsType(source, R.id.topContainer, "field 'topContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MenuActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled. So even if a later step throws, the binding
    // still counts as released.
    this.target = null;

    target.mCategoryViewPager = null;
    target.mOffersViewPager = null;
    target.mTabLayout = null;
    target.mAppBarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mOffersProgressBar = null;
    target.mCategoriesProgressBar = null;
    target.mOffersListEmpty = null;
    target.mOffersFailLoad = null;
    target.mCategoryListEmpty = null;
    target.mCategoryFailLoad = null;
    target.deliveryTypeGroup = null;
    target.blockChangeDeliveryType = null;
    target.mAddress = null;
    target.mNearestTime = null;
    target.changeAddress = null;
    target.notificationIcon = null;
    target.notificationCount = null;
    target.topContainer = null;

    // The parent is released after this class's fields, which is the reverse of the order used in
    // the constructor.
    super.unbind();
  }
}
