/*
 * Binds the select_delivery_date_alert_dialog layout, a ConstraintLayout root holding four
 * TextViews for a title, a near-time choice, a specify-date-and-time choice and cancel. inflate
 * creates the tree and passes its root to bind, which resolves the four children and returns an
 * immutable binding or throws for the first absent id. The binding sets no text or listeners
 * itself; it only exposes the views.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class SelectDeliveryDateAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectDeliveryDateAlertDialogCancel;

  @NonNull
  public final TextView selectDeliveryDateAlertDialogNearTime;

  @NonNull
  public final TextView selectDeliveryDateAlertDialogSpecifyDateAndTime;

  @NonNull
  public final TextView selectDeliveryDateAlertDialogTitle;

  /**
   * Private, so every instance comes from bind after all four lookups have returned non-null
   * views.
   */
  private SelectDeliveryDateAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectDeliveryDateAlertDialogCancel,
      @NonNull TextView selectDeliveryDateAlertDialogNearTime,
      @NonNull TextView selectDeliveryDateAlertDialogSpecifyDateAndTime,
      @NonNull TextView selectDeliveryDateAlertDialogTitle) {
    this.rootView = rootView;
    this.selectDeliveryDateAlertDialogCancel = selectDeliveryDateAlertDialogCancel;
    this.selectDeliveryDateAlertDialogNearTime = selectDeliveryDateAlertDialogNearTime;
    this.selectDeliveryDateAlertDialogSpecifyDateAndTime = selectDeliveryDateAlertDialogSpecifyDateAndTime;
    this.selectDeliveryDateAlertDialogTitle = selectDeliveryDateAlertDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeliveryDateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no layout params for the root and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeliveryDateAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.select_delivery_date_alert_dialog, parent, false);
    // Adds the root as the parent's last child only when asked; with attachToParent false the
    // caller decides where the view goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeliveryDateAlertDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cancel, near time, specify date and time, then title; a layout lacking only
    // the title passes three lookups and then reports id/select_delivery_date_alert_dialog_title.
    missingId: {
      id = R.id.select_delivery_date_alert_dialog_cancel;
      TextView selectDeliveryDateAlertDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryDateAlertDialogCancel == null) {
        break missingId;
      }

      id = R.id.select_delivery_date_alert_dialog_near_time;
      TextView selectDeliveryDateAlertDialogNearTime = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryDateAlertDialogNearTime == null) {
        break missingId;
      }

      id = R.id.select_delivery_date_alert_dialog_specify_date_and_time;
      TextView selectDeliveryDateAlertDialogSpecifyDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryDateAlertDialogSpecifyDateAndTime == null) {
        break missingId;
      }

      id = R.id.select_delivery_date_alert_dialog_title;
      TextView selectDeliveryDateAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliveryDateAlertDialogTitle == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      return new SelectDeliveryDateAlertDialogBinding((ConstraintLayout) rootView,
          selectDeliveryDateAlertDialogCancel, selectDeliveryDateAlertDialogNearTime,
          selectDeliveryDateAlertDialogSpecifyDateAndTime, selectDeliveryDateAlertDialogTitle);
    }
    // Reached only through a break; id still holds the resource id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
