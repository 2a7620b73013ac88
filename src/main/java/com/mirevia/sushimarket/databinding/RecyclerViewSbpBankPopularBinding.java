/*
 * Binds the recycler_view_sbp_bank_popular layout, whose root is a MaterialCardView holding a
 * shaped logo image and a bank-name text view. The inflate overloads produce the root and hand it
 * to bind. bind resolves the two children by ID and builds the binding, or throws with the name of
 * whichever ID was missing first.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewSbpBankPopularBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageBankLogo;

  @NonNull
  public final TextView textBankName;

  private RecyclerViewSbpBankPopularBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageBankLogo, @NonNull TextView textBankName) {
    this.rootView = rootView;
    this.imageBankLogo = imageBankLogo;
    this.textBankName = textBankName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params declared on the root in XML are not applied.
   */
  @NonNull
  public static RecyclerViewSbpBankPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewSbpBankPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, comes back from
    // LayoutInflater. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.recycler_view_sbp_bank_popular, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run: image_bank_logo first, then text_bank_name. If the logo is missing, the
   * text view is never searched and the message names image_bank_logo.
   */
  @NonNull
  public static RecyclerViewSbpBankPopularBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image_bank_logo;
      // The implicit cast to ShapeableImageView throws if the view with this ID is some other
      // ImageView type.
      ShapeableImageView imageBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBankLogo == null) {
        break missingId;
      }

      id = R.id.text_bank_name;
      TextView textBankName = ViewBindings.findChildViewById(rootView, id);
      if (textBankName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new RecyclerViewSbpBankPopularBinding((MaterialCardView) rootView, imageBankLogo,
          textBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
