/*
 * Binds the bottom_sheet_payment_check layout to five required children under a ConstraintLayout
 * root: an ImageView, a TextView, a FixedInputEditText, a TextInputLayout and a SwitchMaterial.
 * The root also fills the bottomSheetImageAvatar field. The inflate overloads inflate without
 * attaching, may add the root to a parent, and pass it to bind. bind returns a binding only when
 * every child is found and throws otherwise.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;

public final class BottomSheetPaymentCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the root itself rather than a looked-up child, so this field and
   * getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout bottomSheetImageAvatar;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final FixedInputEditText editEmail;

  @NonNull
  public final TextInputLayout editEmailInputLayout;

  @NonNull
  public final SwitchMaterial gotNewsPromosCheckbox;

  private BottomSheetPaymentCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetImageAvatar, @NonNull ImageView clearButton,
      @NonNull TextView doneButton, @NonNull FixedInputEditText editEmail,
      @NonNull TextInputLayout editEmailInputLayout,
      @NonNull SwitchMaterial gotNewsPromosCheckbox) {
    this.rootView = rootView;
    this.bottomSheetImageAvatar = bottomSheetImageAvatar;
    this.clearButton = clearButton;
    this.doneButton = doneButton;
    this.editEmail = editEmail;
    this.editEmailInputLayout = editEmailInputLayout;
    this.gotNewsPromosCheckbox = gotNewsPromosCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root instead of parent, and parent
    // only lends its LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.bottom_sheet_payment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is set with no id check. ViewBindings.findChildViewById skips the view it is given,
      // so it could not find the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is checked.
      ConstraintLayout bottomSheetImageAvatar = (ConstraintLayout) rootView;

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_email;
      // The found view is cast to FixedInputEditText on assignment. A view with this id of another
      // class therefore throws ClassCastException instead of breaking out of the block.
      FixedInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_email_input_layout;
      TextInputLayout editEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.got_news_promos_checkbox;
      SwitchMaterial gotNewsPromosCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (gotNewsPromosCheckbox == null) {
        break missingId;
      }

      return new BottomSheetPaymentCheckBinding((ConstraintLayout) rootView,
          bottomSheetImageAvatar, clearButton, doneButton, editEmail, editEmailInputLayout,
          gotNewsPromosCheckbox);
    }
    // If only gotNewsPromosCheckbox is absent, the four earlier lookups pass and the message ends
    // in "id/got_news_promos_checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
