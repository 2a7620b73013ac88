/*
 * Looks up NavigationActivity's bottom navigation bar, bottom sheet and the sheet's entries by
 * view id, stores them in the activity's fields, and clears those fields again on unbind. The
 * one-argument constructor searches the activity window's decor view, so it only works once the
 * content view has been set; the two-argument form searches any root it is given. Each lookup is
 * required: a missing id, or a view of the wrong class for the typed lookups, fails with an
 * exception whose message names the field.
 */
package com.mirevia.sushimarket.presentation.screens.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirevia.sushimarket.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mBottomSheetNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation, "field 'mBottomSheetNavigation'", LinearLayout.class);
    // Untyped lookup: the overlay is kept as a plain View, so a view of any class with this id is
    // accepted.
    target.mBottomSheetOverlay = Utils.findRequiredView(source, R.id.bottom_sheet_overlay, "field 'mBottomSheetOverlay'");
    target.mDelivery = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_delivery, "field 'mDelivery'", TextView.class);
    target.mFeedback = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_feedback, "field 'mFeedback'", TextView.class);
    target.mVacancies = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_vacancies, "field 'mVacancies'", LinearLayout.class);
    target.mFranchise = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_franchise, "field 'mFranchise'", LinearLayout.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_about, "field 'mAbout'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_navigation_call, "field 'mCall'", TextView.class);
    target.mDevPanel = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_dev_panel, "field 'mDevPanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before it nulls the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mBottomSheetNavigation = null;
    target.mBottomSheetOverlay = null;
    target.mDelivery = null;
    target.mFeedback = null;
    target.mVacancies = null;
    target.mFranchise = null;
    target.mAbout = null;
    target.mCall = null;
    target.mDevPanel = null;
  }
}
