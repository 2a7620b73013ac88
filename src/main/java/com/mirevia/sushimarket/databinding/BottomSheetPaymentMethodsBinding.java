/*
 * Binds the bottom_sheet_payment_methods layout to nine required views under a ConstraintLayout
 * root, among them a RecyclerView, two separate ProgressBars, a Button and a TopBarView. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves each id in a
 * fixed order. It either returns a binding holding all nine views or throws for the first id it
 * cannot find. Field values never change after construction.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout buttonsContainer;

  @NonNull
  public final Button createOrder;

  @NonNull
  public final RecyclerView paymentMethodList;

  /**
   * This is separate from progressBar. bind resolves payment_progress_bar and progress_bar as two
   * ids, so both must exist in the layout.
   */
  @NonNull
  public final ProgressBar paymentProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView sberPayButton;

  @NonNull
  public final LinearLayout sbpButton;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ImageView back;

  private BottomSheetPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout buttonsContainer, @NonNull Button createOrder,
      @NonNull RecyclerView paymentMethodList, @NonNull ProgressBar paymentProgressBar,
      @NonNull ProgressBar progressBar, @NonNull CardView sberPayButton,
      @NonNull LinearLayout sbpButton, @NonNull TopBarView topBar, @NonNull ImageView back) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.createOrder = createOrder;
    this.paymentMethodList = paymentMethodList;
    this.paymentProgressBar = paymentProgressBar;
    this.progressBar = progressBar;
    this.sberPayButton = sberPayButton;
    this.sbpButton = sbpButton;
    this.topBar = topBar;
    this.back = back;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and has no LayoutParams
    // made from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the new root, not parent, and attaching is left
    // to the next line. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order from buttons_container to back. If both top_bar and back
    // were absent, the block would break at top_bar and back would never be searched, so only
    // top_bar is reported.
    missingId: {
      id = R.id.buttons_container;
      CoordinatorLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.create_order;
      Button createOrder = ViewBindings.findChildViewById(rootView, id);
      if (createOrder == null) {
        break missingId;
      }

      id = R.id.payment_method_list;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.payment_progress_bar;
      ProgressBar paymentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sber_pay_button;
      CardView sberPayButton = ViewBindings.findChildViewById(rootView, id);
      if (sberPayButton == null) {
        break missingId;
      }

      id = R.id.sbp_button;
      LinearLayout sbpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The result is cast to TopBarView on assignment. A view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // rootView is cast only after all nine lookups succeed. A root that is not a
      // ConstraintLayout is therefore reported by ClassCastException, never as a missing id.
      return new BottomSheetPaymentMethodsBinding((ConstraintLayout) rootView, buttonsContainer,
          createOrder, paymentMethodList, paymentProgressBar, progressBar, sberPayButton, sbpButton,
          topBar, back);
    }
    // getResourceName yields "package:type/entry", for example
    // "com.mirevia.sushimarket:id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
