/*
 * Binds the alert_dialog_delivery_price layout, whose LinearLayout root holds a title, a message
 * and two TextViews named as negative and positive buttons. inflate builds the tree and passes its
 * root to bind. bind finds the four children by id and throws a NullPointerException naming the
 * first one that is absent. The id names match the other alert dialog bindings, but the root here
 * is a LinearLayout, not a ConstraintLayout.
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

public final class AlertDialogDeliveryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogButtonNegative;

  @NonNull
  public final TextView alertDialogButtonPositive;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  private AlertDialogDeliveryPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogButtonNegative, @NonNull TextView alertDialogButtonPositive,
      @NonNull TextView alertDialogMessage, @NonNull TextView alertDialogTitle) {
    this.rootView = rootView;
    this.alertDialogButtonNegative = alertDialogButtonNegative;
    this.alertDialogButtonPositive = alertDialogButtonPositive;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogTitle = alertDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind gets the layout root, then attaches it itself; parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static AlertDialogDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_delivery_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDeliveryPriceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so only the earliest missing view is named.
    missingId: {
      id = R.id.alert_dialog_button_negative;
      TextView alertDialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.alert_dialog_button_positive;
      TextView alertDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.alert_dialog_message;
      TextView alertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogMessage == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AlertDialogDeliveryPriceBinding((LinearLayout) rootView,
          alertDialogButtonNegative, alertDialogButtonPositive, alertDialogMessage,
          alertDialogTitle);
    }
    // The id becomes a readable name, e.g. one ending in id/alert_dialog_message when the message
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
