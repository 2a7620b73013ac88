/*
 * Binds the delivery_price_alert_dialog layout and exposes its title, message and two action
 * texts, add product and checkout, as typed fields on a ConstraintLayout root. inflate creates the
 * views and bind resolves all four children in a fixed order. If one is missing, bind throws with
 * its resource name, so a fully built object never holds a null field.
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

public final class DeliveryPriceAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryPriceAlertDialogAddProduct;

  @NonNull
  public final TextView deliveryPriceAlertDialogCheckout;

  @NonNull
  public final TextView deliveryPriceAlertDialogMessage;

  @NonNull
  public final TextView deliveryPriceAlertDialogTitle;

  private DeliveryPriceAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryPriceAlertDialogAddProduct,
      @NonNull TextView deliveryPriceAlertDialogCheckout,
      @NonNull TextView deliveryPriceAlertDialogMessage,
      @NonNull TextView deliveryPriceAlertDialogTitle) {
    this.rootView = rootView;
    this.deliveryPriceAlertDialogAddProduct = deliveryPriceAlertDialogAddProduct;
    this.deliveryPriceAlertDialogCheckout = deliveryPriceAlertDialogCheckout;
    this.deliveryPriceAlertDialogMessage = deliveryPriceAlertDialogMessage;
    this.deliveryPriceAlertDialogTitle = deliveryPriceAlertDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPriceAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryPriceAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from that parent but still
    // returns the root itself, which bind needs. Attaching, when requested, happens through
    // addView.
    View root = inflater.inflate(R.layout.delivery_price_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPriceAlertDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several are missing. If both the
      // checkout and message views are absent, the error names
      // delivery_price_alert_dialog_checkout, because it is checked first.
      id = R.id.delivery_price_alert_dialog_add_product;
      TextView deliveryPriceAlertDialogAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceAlertDialogAddProduct == null) {
        break missingId;
      }

      id = R.id.delivery_price_alert_dialog_checkout;
      TextView deliveryPriceAlertDialogCheckout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceAlertDialogCheckout == null) {
        break missingId;
      }

      id = R.id.delivery_price_alert_dialog_message;
      TextView deliveryPriceAlertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceAlertDialogMessage == null) {
        break missingId;
      }

      id = R.id.delivery_price_alert_dialog_title;
      TextView deliveryPriceAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceAlertDialogTitle == null) {
        break missingId;
      }

      return new DeliveryPriceAlertDialogBinding((ConstraintLayout) rootView,
          deliveryPriceAlertDialogAddProduct, deliveryPriceAlertDialogCheckout,
          deliveryPriceAlertDialogMessage, deliveryPriceAlertDialogTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message points straight at
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
