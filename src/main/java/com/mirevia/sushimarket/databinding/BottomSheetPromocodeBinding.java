/*
 * Holds the five child views of the promo-code sheet as typed fields under a ConstraintLayout
 * root: a button, an input with its layout, a progress bar and a label. inflate creates the tree
 * and calls bind, which resolves the ids in order and throws on the first one that is missing.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.mirevia.sushimarket.R;

/**
 * Binds the bottom_sheet_promocode layout.
 */
public final class BottomSheetPromocodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final TextInputLayout inputLayoutPromo;

  @NonNull
  public final TextInputEditText inputPromo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textLabel;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private BottomSheetPromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApply, @NonNull TextInputLayout inputLayoutPromo,
      @NonNull TextInputEditText inputPromo, @NonNull ProgressBar progressBar,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.inputLayoutPromo = inputLayoutPromo;
    this.inputPromo = inputPromo;
    this.progressBar = progressBar;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching afterwards keeps the return value as the
    // sheet's own root, since inflating with attach set would return parent.
    View root = inflater.inflate(R.layout.bottom_sheet_promocode, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPromocodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id naming the failed view; for a
    // layout lacking input_promo, button_apply and input_layout_promo are found and id ends at
    // R.id.input_promo.
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.input_layout_promo;
      TextInputLayout inputLayoutPromo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPromo == null) {
        break missingId;
      }

      // The result is assigned to TextInputEditText, so a view of another class under this id
      // throws ClassCastException rather than the missing-id error.
      id = R.id.input_promo;
      TextInputEditText inputPromo = ViewBindings.findChildViewById(rootView, id);
      if (inputPromo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new BottomSheetPromocodeBinding((ConstraintLayout) rootView, buttonApply,
          inputLayoutPromo, inputPromo, progressBar, textLabel);
    }
    // Turns the numeric id left by the break into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
