/*
 * Binds the bottom_sheet_navigation layout: a LinearLayout root with a dev panel, four TextView
 * entries and two LinearLayout entries. inflate builds the tree and calls bind. bind looks up six
 * ids in order and throws NullPointerException naming the first one not found.
 * bottomSheetNavigation is the exception: it is never looked up. bind casts the root itself, so
 * that field and getRoot return the same object.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class BottomSheetNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetDevPanel;

  /**
   * Same object as rootView. It is set from the root in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetNavigation;

  @NonNull
  public final TextView bottomSheetNavigationAbout;

  @NonNull
  public final TextView bottomSheetNavigationCall;

  @NonNull
  public final TextView bottomSheetNavigationDelivery;

  @NonNull
  public final TextView bottomSheetNavigationFeedback;

  @NonNull
  public final LinearLayout bottomSheetNavigationFranchise;

  @NonNull
  public final LinearLayout bottomSheetNavigationVacancies;

  private BottomSheetNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetDevPanel, @NonNull LinearLayout bottomSheetNavigation,
      @NonNull TextView bottomSheetNavigationAbout, @NonNull TextView bottomSheetNavigationCall,
      @NonNull TextView bottomSheetNavigationDelivery,
      @NonNull TextView bottomSheetNavigationFeedback,
      @NonNull LinearLayout bottomSheetNavigationFranchise,
      @NonNull LinearLayout bottomSheetNavigationVacancies) {
    this.rootView = rootView;
    this.bottomSheetDevPanel = bottomSheetDevPanel;
    this.bottomSheetNavigation = bottomSheetNavigation;
    this.bottomSheetNavigationAbout = bottomSheetNavigationAbout;
    this.bottomSheetNavigationCall = bottomSheetNavigationCall;
    this.bottomSheetNavigationDelivery = bottomSheetNavigationDelivery;
    this.bottomSheetNavigationFeedback = bottomSheetNavigationFeedback;
    this.bottomSheetNavigationFranchise = bottomSheetNavigationFranchise;
    this.bottomSheetNavigationVacancies = bottomSheetNavigationVacancies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent LayoutParams apply and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. Attaching is done afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each child lookup; after a break, it identifies the child that was not
    // found.
    missingId: {
      id = R.id.bottom_sheet_dev_panel;
      LinearLayout bottomSheetDevPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDevPanel == null) {
        break missingId;
      }

      // This needs no id lookup or null check, because rootView itself is cast directly. A root
      // that is not a LinearLayout throws ClassCastException at this line, before the remaining
      // ids are checked.
      LinearLayout bottomSheetNavigation = (LinearLayout) rootView;

      // The lookups resume here. If bottom_sheet_navigation_call were missing, id would be left as
      // R.id.bottom_sheet_navigation_call, and that name would be reported.
      id = R.id.bottom_sheet_navigation_about;
      TextView bottomSheetNavigationAbout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationAbout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_navigation_call;
      TextView bottomSheetNavigationCall = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationCall == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_navigation_delivery;
      TextView bottomSheetNavigationDelivery = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationDelivery == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_navigation_feedback;
      TextView bottomSheetNavigationFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationFeedback == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_navigation_franchise;
      LinearLayout bottomSheetNavigationFranchise = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationFranchise == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_navigation_vacancies;
      LinearLayout bottomSheetNavigationVacancies = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNavigationVacancies == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheetNavigation; the earlier
      // cast has already confirmed it is a LinearLayout.
      return new BottomSheetNavigationBinding((LinearLayout) rootView, bottomSheetDevPanel,
          bottomSheetNavigation, bottomSheetNavigationAbout, bottomSheetNavigationCall,
          bottomSheetNavigationDelivery, bottomSheetNavigationFeedback,
          bottomSheetNavigationFranchise, bottomSheetNavigationVacancies);
    }
    // getResourceName yields the full package:type/entry form. For example, the message ends in
    // id/bottom_sheet_navigation_vacancies when that entry is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
