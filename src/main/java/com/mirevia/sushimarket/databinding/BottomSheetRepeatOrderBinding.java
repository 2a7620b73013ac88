/*
 * Wraps a ConstraintLayout-rooted order list sheet and exposes its empty-list text, failload view,
 * progress bar and orders RecyclerView as typed fields. The inflate overloads create the view and
 * hand it to bind. bind checks each required child in turn and builds the binding only when all
 * four are found.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FailloadView;

/**
 * Binds the bottom_sheet_repeat_order layout. container is the root view itself.
 */
public final class BottomSheetRepeatOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView itself is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final FailloadView failload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerOrders;

  private BottomSheetRepeatOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView emptyList,
      @NonNull FailloadView failload, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerOrders) {
    this.rootView = rootView;
    this.container = container;
    this.emptyList = emptyList;
    this.failload = failload;
    this.progressBar = progressBar;
    this.recyclerOrders = recyclerOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRepeatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRepeatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.bottom_sheet_repeat_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRepeatOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in the order empty_list, failload, progress_bar, recycler_orders and stop at
      // the first miss. For example, a layout lacking only progress_bar leaves id at
      // R.id.progress_bar, recycler_orders is never checked, and the thrown message names
      // progress_bar.
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.failload;
      FailloadView failload = ViewBindings.findChildViewById(rootView, id);
      if (failload == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_orders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      return new BottomSheetRepeatOrderBinding((ConstraintLayout) rootView, container, emptyList,
          failload, progressBar, recyclerOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
