/*
 * Binds the alert_dialog layout: a ConstraintLayout root holding a title, a message, and two
 * TextViews named as negative and positive buttons. inflate builds the view tree and passes its
 * root to bind. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Callers reach the root through getRoot
 * and the children through the public final fields.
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

public final class AlertDialogBinding implements ViewBinding {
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

  private AlertDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root, then adds it to parent when asked;
   * parent must then be non-null.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The negative button is checked first and the title last, so when several views are absent
    // the message names the negative button.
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

      // Reached only when all four views exist; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new AlertDialogBinding((ConstraintLayout) rootView, alertDialogButtonNegative,
          alertDialogButtonPositive, alertDialogMessage, alertDialogTitle);
    }
    // getResourceName gives a readable name, e.g. one ending in id/alert_dialog_title when the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
