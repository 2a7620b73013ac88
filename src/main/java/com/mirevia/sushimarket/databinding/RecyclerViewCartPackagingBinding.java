/*
 * Binds the cart packaging card: a CardView root with a MainImageView, a SwitchMaterial and four
 * text views. inflate creates the card and delegates to bind. bind resolves the children in order,
 * takes mainContent from the root itself rather than by id, and then builds the binding. A missing
 * child ends the search at once and throws with that child's resource name, so callers never see a
 * partly filled binding.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

public final class RecyclerViewCartPackagingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MainImageView imagePackagingPhoto;

  @NonNull
  public final CardView mainContent;

  @NonNull
  public final TextView recyclerViewCartPackagingQuantity;

  @NonNull
  public final SwitchMaterial switchAddPackaging;

  @NonNull
  public final TextView textPackagingName;

  @NonNull
  public final TextView textPackagingPriceForAll;

  @NonNull
  public final TextView textPackagingPriceForOne;

  private RecyclerViewCartPackagingBinding(@NonNull CardView rootView,
      @NonNull MainImageView imagePackagingPhoto, @NonNull CardView mainContent,
      @NonNull TextView recyclerViewCartPackagingQuantity,
      @NonNull SwitchMaterial switchAddPackaging, @NonNull TextView textPackagingName,
      @NonNull TextView textPackagingPriceForAll, @NonNull TextView textPackagingPriceForOne) {
    this.rootView = rootView;
    this.imagePackagingPhoto = imagePackagingPhoto;
    this.mainContent = mainContent;
    this.recyclerViewCartPackagingQuantity = recyclerViewCartPackagingQuantity;
    this.switchAddPackaging = switchAddPackaging;
    this.textPackagingName = textPackagingName;
    this.textPackagingPriceForAll = textPackagingPriceForAll;
    this.textPackagingPriceForOne = textPackagingPriceForOne;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCartPackagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it without attaching. Attaching is done
    // below only on request and relies on a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_cart_packaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartPackagingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it at the missing view. If the
    // photo is found but switch_add_packaging is absent, the quantity text is still looked up
    // first, and the error then names switch_add_packaging.
    missingId: {
      id = R.id.image_packaging_photo;
      MainImageView imagePackagingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePackagingPhoto == null) {
        break missingId;
      }

      // mainContent is the root itself, not a child found by id, so it always equals getRoot and
      // is never null-checked. This cast runs after the photo lookup, so a missing photo is
      // reported before a wrong root type would be.
      CardView mainContent = (CardView) rootView;

      id = R.id.recycler_view_cart_packaging_quantity;
      TextView recyclerViewCartPackagingQuantity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartPackagingQuantity == null) {
        break missingId;
      }

      id = R.id.switch_add_packaging;
      SwitchMaterial switchAddPackaging = ViewBindings.findChildViewById(rootView, id);
      if (switchAddPackaging == null) {
        break missingId;
      }

      id = R.id.text_packaging_name;
      TextView textPackagingName = ViewBindings.findChildViewById(rootView, id);
      if (textPackagingName == null) {
        break missingId;
      }

      id = R.id.text_packaging_price_for_all;
      TextView textPackagingPriceForAll = ViewBindings.findChildViewById(rootView, id);
      if (textPackagingPriceForAll == null) {
        break missingId;
      }

      id = R.id.text_packaging_price_for_one;
      TextView textPackagingPriceForOne = ViewBindings.findChildViewById(rootView, id);
      if (textPackagingPriceForOne == null) {
        break missingId;
      }

      // All six id lookups succeeded at this point. The root is cast again here for the rootView
      // field, and it is the same object as mainContent.
      return new RecyclerViewCartPackagingBinding((CardView) rootView, imagePackagingPhoto,
          mainContent, recyclerViewCartPackagingQuantity, switchAddPackaging, textPackagingName,
          textPackagingPriceForAll, textPackagingPriceForOne);
    }
    // The id's resource name makes the message identify the exact missing view among the six
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
