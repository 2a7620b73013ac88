/*
 * Binds a horizontal add-on product card: a MaterialCardView root with a button_choose text, a
 * product photo and an auto-fitting name text. inflate loads
 * recycler_view_additional_product_horizontal and calls bind. bind finds three children by ID. It
 * does not search for mainContainer; that field is the root itself, so the same card object is
 * returned by getRoot() and held in mainContainer.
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
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.autofit.AutofitTextView;

public final class RecyclerViewAdditionalProductHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buttonChoose;

  @NonNull
  public final MainImageView imageAdditionalProductPhoto;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final AutofitTextView textAdditionalProductName;

  private RecyclerViewAdditionalProductHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView buttonChoose, @NonNull MainImageView imageAdditionalProductPhoto,
      @NonNull MaterialCardView mainContainer, @NonNull AutofitTextView textAdditionalProductName) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.imageAdditionalProductPhoto = imageAdditionalProductPhoto;
    this.mainContainer = mainContainer;
    this.textAdditionalProductName = textAdditionalProductName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewAdditionalProductHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewAdditionalProductHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root manually below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_additional_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewAdditionalProductHorizontalBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is button_choose, then the photo, then the name. mainContainer sits between
    // them but needs no lookup.
    missingId: {
      id = R.id.button_choose;
      TextView buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.image_additional_product_photo;
      MainImageView imageAdditionalProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAdditionalProductPhoto == null) {
        break missingId;
      }

      // No ID is assigned for mainContainer because it is the root cast, so it can never be the
      // one reported missing. A root that is not a MaterialCardView throws ClassCastException
      // here, before the name lookup.
      MaterialCardView mainContainer = (MaterialCardView) rootView;

      id = R.id.text_additional_product_name;
      // The name view must be the app's AutofitTextView class to satisfy the inferred cast.
      AutofitTextView textAdditionalProductName = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalProductName == null) {
        break missingId;
      }

      // rootView and mainContainer are passed as the same object, so styling one styles the other.
      return new RecyclerViewAdditionalProductHorizontalBinding((MaterialCardView) rootView,
          buttonChoose, imageAdditionalProductPhoto, mainContainer, textAdditionalProductName);
    }
    // The message names only the first ID not found, in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
