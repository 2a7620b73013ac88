/*
 * Provides typed fields for the alert_dialog_designed layout, which has a title, a message, and OK
 * and cancel buttons. Callers get an instance from inflate, which turns the layout into a view
 * tree and hands it to bind, or they call bind on a tree they already hold. bind finds all four
 * views or throws NullPointerException naming the first one that is absent, so a returned binding
 * is always complete. Its title and message ids are the same ones AlertDialogDeliveryMethodBinding
 * looks up, and each search stays within the tree passed in.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class AlertDialogDesignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertDialogButtonCancel;

  @NonNull
  public final Button alertDialogButtonOk;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  private AlertDialogDesignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertDialogButtonCancel, @NonNull Button alertDialogButtonOk,
      @NonNull TextView alertDialogMessage, @NonNull TextView alertDialogTitle) {
    this.rootView = rootView;
    this.alertDialogButtonCancel = alertDialogButtonCancel;
    this.alertDialogButtonOk = alertDialogButtonOk;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogTitle = alertDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDesignedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDesignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false at inflation. An attachToParent of true needs a non-null parent for the
    // addView that follows.
    View root = inflater.inflate(R.layout.alert_dialog_designed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDesignedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is cancel, OK, message, title. For example, a layout lacking only
    // alert_dialog_title passes the first three checks, reaches the last one with id =
    // R.id.alert_dialog_title, and breaks out to the throw.
    missingId: {
      id = R.id.alert_dialog_button_cancel;
      Button alertDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.alert_dialog_button_ok;
      Button alertDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonOk == null) {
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

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new AlertDialogDesignedBinding((ConstraintLayout) rootView, alertDialogButtonCancel,
          alertDialogButtonOk, alertDialogMessage, alertDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
