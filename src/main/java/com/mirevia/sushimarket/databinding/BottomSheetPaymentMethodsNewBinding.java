/*
 * Binds the bottom_sheet_payment_methods_new layout, a ConstraintLayout root with a required
 * RecyclerView and a TopBarView. inflate builds the tree, may add it to a parent, and passes the
 * root to bind. bind returns a binding only when both children are found and otherwise throws,
 * naming the missing id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetPaymentMethodsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final TopBarView topBar;

  private BottomSheetPaymentMethodsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView paymentMethodList, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.paymentMethodList = paymentMethodList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back and parent supplies LayoutParams
    // only. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_methods_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // payment_method_list is checked first. With both views absent, the message names it and
    // top_bar is never looked up.
    missingId: {
      id = R.id.payment_method_list;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new BottomSheetPaymentMethodsNewBinding((ConstraintLayout) rootView, paymentMethodList,
          topBar);
    }
    // If only top_bar is absent, this gives "Missing required view with ID:
    // com.mirevia.sushimarket:id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
