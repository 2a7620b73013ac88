/*
 * ButterKnife binding for NavigationActivity: the constructor looks up each bound view by id in
 * the source view and assigns it to the screen's fields, and unbind clears them again. The base
 * binding runs first when binding, through super, and last when unbinding.
 */
package com.mirevia.sushimarket.screens.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class NavigationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the fields; null once unbind has run.
   */
  private NavigationActivity target;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Without an explicit source, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so a layout lacking any of these views fails at bind time.
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mBottomSheetNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation, "field 'mBottomSheetNavigation'", LinearLayout.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_city, "field 'mCity'", TextView.class);
    target.mShops = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_shops, "field 'mShops'", TextView.class);
    target.mDelivery = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_delivery, "field 'mDelivery'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_feedback, "field 'mFeedback'", TextView.class);
    target.mVacancies = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_vacancies, "field 'mVacancies'", LinearLayout.class);
    target.mFranchise = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_franchise, "field 'mFranchise'", LinearLayout.class);
    target.mPromo = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_promo, "field 'mPromo'", TextView.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_about, "field 'mAbout'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_call, "field 'mCall'", TextView.class);
    target.mDevPanel = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_dev_panel, "field 'mDevPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mBottomSheetNavigation = null;
    target.mCity = null;
    target.mShops = null;
    target.mDelivery = null;
    target.mFeedback = null;
    target.mVacancies = null;
    target.mFranchise = null;
    target.mPromo = null;
    target.mAbout = null;
    target.mCall = null;
    target.mDevPanel = null;

    // The superclass's fields are cleared after this class's.
    super.unbind();
  }
}
