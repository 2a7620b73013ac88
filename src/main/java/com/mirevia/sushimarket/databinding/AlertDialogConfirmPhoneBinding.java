/*
 * Binds the alert_dialog_confirm_phone layout, a ConstraintLayout root with a title, a message and
 * two TextViews named as negative and positive buttons. It looks up the same four id names as
 * AlertDialogBinding, so the two classes differ only in the layout resource they inflate. inflate
 * builds the tree and hands its root to bind. bind throws a NullPointerException naming the first
 * required view that is missing.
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

public final class AlertDialogConfirmPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogButtonNegative;

  @NonNull
  public final TextView alertDialogButtonPositive;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  private AlertDialogConfirmPhoneBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent afterwards, so bind receives the layout
   * root; attaching with a null parent throws a NullPointerException.
   */
  @NonNull
  public static AlertDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_confirm_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogConfirmPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run from the negative button to the title, so the earliest absent id in that order is
    // the one reported.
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

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new AlertDialogConfirmPhoneBinding((ConstraintLayout) rootView,
          alertDialogButtonNegative, alertDialogButtonPositive, alertDialogMessage,
          alertDialogTitle);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
