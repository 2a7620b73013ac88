/*
 * Wraps one inflated bottom_sheet_entering_change layout and exposes its ten required child views
 * as final fields, with the CoordinatorLayout root kept private behind getRoot. Callers get an
 * instance only through the static factories. inflate builds the view tree from the layout
 * resource and hands it to bind, while bind alone can wrap a tree that already exists. bind looks
 * up each child by id in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id, so a returned binding never holds a null field.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;

/**
 * Instances do not change once built: every field is final and is set once by the private
 * constructor.
 */
public final class BottomSheetEnteringChangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView authorizationForm;

  @NonNull
  public final MaterialCardView changeContainer;

  @NonNull
  public final FixedInputEditText changeInput;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView currencySuffix;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  private BottomSheetEnteringChangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView authorizationForm, @NonNull MaterialCardView changeContainer,
      @NonNull FixedInputEditText changeInput, @NonNull ImageView close, @NonNull Button confirm,
      @NonNull TextView currencySuffix, @NonNull TextView description, @NonNull TextView error,
      @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.authorizationForm = authorizationForm;
    this.changeContainer = changeContainer;
    this.changeInput = changeInput;
    this.close = close;
    this.confirm = confirm;
    this.currencySuffix = currencySuffix;
    this.description = description;
    this.error = error;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEnteringChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEnteringChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. Attaching is then done by hand with addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_entering_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding wraps the same root object that was
    // attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnteringChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource id of the lookup in progress. When a lookup returns null, the
    // break leaves the block with id still naming that view, and the code after the block turns it
    // into the error message.
    missingId: {
      id = R.id.authorization_form;
      // Each lookup searches rootView's tree by id. A null result ends the block at once, so the
      // later ids are never looked up.
      NestedScrollView authorizationForm = ViewBindings.findChildViewById(rootView, id);
      if (authorizationForm == null) {
        break missingId;
      }

      id = R.id.change_container;
      MaterialCardView changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.change_input;
      FixedInputEditText changeInput = ViewBindings.findChildViewById(rootView, id);
      if (changeInput == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.currency_suffix;
      TextView currencySuffix = ViewBindings.findChildViewById(rootView, id);
      if (currencySuffix == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root to be a
      // CoordinatorLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new BottomSheetEnteringChangeBinding((CoordinatorLayout) rootView, authorizationForm,
          changeContainer, changeInput, close, confirm, currencySuffix, description, error,
          progressBar, title);
    }
    // The message reads, for example, "Missing required view with ID:
    // com.mirevia.sushimarket:id/close", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no throws clause, and it propagates out of
    // both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
