/*
 * Binds a vertical add-on product card. Besides the photo, name and choose control of the
 * horizontal card, it has a price text and a quantity counter made of decrease and increase icons,
 * a quantity text and their container_counter. inflate loads
 * recycler_view_additional_product_vertical and calls bind. bind resolves eight children by ID,
 * takes mainContainer from the root, and throws with the first missing ID's name.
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

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.autofit.AutofitTextView;

public final class RecyclerViewAdditionalProductVerticalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * button_choose is typed AutofitTextView here but TextView in the horizontal card binding, so
   * the same ID must carry a class fitting each layout's field.
   */
  @NonNull
  public final AutofitTextView buttonChoose;

  @NonNull
  public final ImageView buttonDecrease;

  @NonNull
  public final ImageView buttonIncrease;

  @NonNull
  public final ConstraintLayout containerCounter;

  @NonNull
  public final MainImageView imageAdditionalProductPhoto;

  @NonNull
  public final MaterialCardView mainContainer;

  @NonNull
  public final AutofitTextView textAdditionalProductName;

  @NonNull
  public final TextView textAdditionalProductPrice;

  @NonNull
  public final TextView textQuantity;

  private RecyclerViewAdditionalProductVerticalBinding(@NonNull MaterialCardView rootView,
      @NonNull AutofitTextView buttonChoose, @NonNull ImageView buttonDecrease,
      @NonNull ImageView buttonIncrease, @NonNull ConstraintLayout containerCounter,
      @NonNull MainImageView imageAdditionalProductPhoto, @NonNull MaterialCardView mainContainer,
      @NonNull AutofitTextView textAdditionalProductName,
      @NonNull TextView textAdditionalProductPrice, @NonNull TextView textQuantity) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.containerCounter = containerCounter;
    this.imageAdditionalProductPhoto = imageAdditionalProductPhoto;
    this.mainContainer = mainContainer;
    this.textAdditionalProductName = textAdditionalProductName;
    this.textAdditionalProductPrice = textAdditionalProductPrice;
    this.textQuantity = textQuantity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewAdditionalProductVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewAdditionalProductVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root manually below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_additional_product_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewAdditionalProductVerticalBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // For example, if button_increase is missing, button_choose and button_decrease are found
    // first. id is then R.id.button_increase at the break, and the message names that entry.
    missingId: {
      id = R.id.button_choose;
      AutofitTextView buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.button_decrease;
      ImageView buttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrease == null) {
        break missingId;
      }

      id = R.id.button_increase;
      ImageView buttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrease == null) {
        break missingId;
      }

      id = R.id.container_counter;
      // container_counter must be the androidx ConstraintLayout to match this variable's type. It
      // is looked up directly from the root, not from inside any other child.
      ConstraintLayout containerCounter = ViewBindings.findChildViewById(rootView, id);
      if (containerCounter == null) {
        break missingId;
      }

      id = R.id.image_additional_product_photo;
      MainImageView imageAdditionalProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageAdditionalProductPhoto == null) {
        break missingId;
      }

      // mainContainer is the root cast, so it needs no ID and cannot be reported missing. A root
      // that is not a MaterialCardView throws ClassCastException here, before the name, price and
      // quantity lookups.
      MaterialCardView mainContainer = (MaterialCardView) rootView;

      id = R.id.text_additional_product_name;
      AutofitTextView textAdditionalProductName = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalProductName == null) {
        break missingId;
      }

      id = R.id.text_additional_product_price;
      // The price and quantity texts are the last two required children. Either one missing is
      // reported only after all earlier lookups have passed.
      TextView textAdditionalProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalProductPrice == null) {
        break missingId;
      }

      id = R.id.text_quantity;
      TextView textQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textQuantity == null) {
        break missingId;
      }

      // rootView and mainContainer are the same object. The arguments are positional, and several
      // share a type, so swapping them would compile unnoticed.
      return new RecyclerViewAdditionalProductVerticalBinding((MaterialCardView) rootView,
          buttonChoose, buttonDecrease, buttonIncrease, containerCounter, imageAdditionalProductPhoto,
          mainContainer, textAdditionalProductName, textAdditionalProductPrice, textQuantity);
    }
    // getResourceName turns the failing integer ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
