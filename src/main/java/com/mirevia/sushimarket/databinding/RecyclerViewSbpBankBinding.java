/*
 * Wraps the recycler_view_sbp_bank layout: two image views and two text views under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, and bind resolves each
 * child by ID in a fixed order. The result is either a binding holding all four references or a
 * NullPointerException carrying the resource name of the missing ID. No other state is kept, so
 * one binding maps to exactly one inflated tree.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewSbpBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView error;

  private RecyclerViewSbpBankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView bankLogo, @NonNull TextView bankName, @NonNull TextView error) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bankLogo = bankLogo;
    this.bankName = bankName;
    this.error = error;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates detached and without a parent, so the root's XML layout
   * params are dropped.
   */
  @NonNull
  public static RecyclerViewSbpBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewSbpBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root. Attaching here
    // would make LayoutInflater return the parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.recycler_view_sbp_bank, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is arrow, bankLogo, bankName, error. If arrow and bankLogo exist but bankName
   * does not, the block exits with id set to R.id.bankName, and the exception text ends with that
   * entry's resource name, id/bankName.
   */
  @NonNull
  public static RecyclerViewSbpBankBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so the assignment casts implicitly. A view with this ID of a
      // non-ImageView type throws ClassCastException rather than reaching the null check.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bankLogo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new RecyclerViewSbpBankBinding((ConstraintLayout) rootView, arrow, bankLogo, bankName,
          error);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
