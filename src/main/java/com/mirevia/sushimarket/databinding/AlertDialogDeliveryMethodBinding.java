/*
 * Collects typed references to the alert_dialog_delivery_method layout: a title, a message, and
 * two text views with the ids deliveryButton and pickupButton. inflate builds the tree from the
 * layout and passes its root to bind, while bind can also bind a tree inflated by other code. bind
 * returns only when all four views are found, so callers can use each field without a null check.
 * getRoot returns the ConstraintLayout root.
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

public final class AlertDialogDeliveryMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final TextView deliveryButton;

  @NonNull
  public final TextView pickupButton;

  private AlertDialogDeliveryMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogMessage, @NonNull TextView alertDialogTitle,
      @NonNull TextView deliveryButton, @NonNull TextView pickupButton) {
    this.rootView = rootView;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogTitle = alertDialogTitle;
    this.deliveryButton = deliveryButton;
    this.pickupButton = pickupButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form: the root is inflated detached and gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout parameters only. Adding the root to it happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alert_dialog_delivery_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDeliveryMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches run message, title, deliveryButton, pickupButton. The last two ids are
    // camelCase, unlike the snake_case ids above, so renaming them in the layout means changing
    // these references too.
    missingId: {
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

      id = R.id.deliveryButton;
      TextView deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.pickupButton;
      TextView pickupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupButton == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new AlertDialogDeliveryMethodBinding((ConstraintLayout) rootView, alertDialogMessage,
          alertDialogTitle, deliveryButton, pickupButton);
    }
    // Example message: "Missing required view with ID: com.mirevia.sushimarket:id/pickupButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
