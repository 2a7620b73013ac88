/*
 * Binds the six child views of the recycler_view_product_placeholder layout under a CardView root:
 * choose, count, description, price and title texts, and a MainImageView photo. Its ids all carry
 * the recycler_view_product_ prefix, so they differ from the ids the product row binding looks up.
 * inflate builds the tree and calls bind. bind checks each id in order and builds the binding only
 * when all six are found.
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

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

public final class RecyclerViewProductPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView recyclerViewProductChoose;

  @NonNull
  public final TextView recyclerViewProductCount;

  @NonNull
  public final TextView recyclerViewProductDescription;

  @NonNull
  public final MainImageView recyclerViewProductPhoto;

  @NonNull
  public final TextView recyclerViewProductPrice;

  @NonNull
  public final TextView recyclerViewProductTitle;

  /**
   * Private, so every instance comes from bind, after all six views were found non-null.
   */
  private RecyclerViewProductPlaceholderBinding(@NonNull CardView rootView,
      @NonNull TextView recyclerViewProductChoose, @NonNull TextView recyclerViewProductCount,
      @NonNull TextView recyclerViewProductDescription, @NonNull MainImageView recyclerViewProductPhoto,
      @NonNull TextView recyclerViewProductPrice, @NonNull TextView recyclerViewProductTitle) {
    this.rootView = rootView;
    this.recyclerViewProductChoose = recyclerViewProductChoose;
    this.recyclerViewProductCount = recyclerViewProductCount;
    this.recyclerViewProductDescription = recyclerViewProductDescription;
    this.recyclerViewProductPhoto = recyclerViewProductPhoto;
    this.recyclerViewProductPrice = recyclerViewProductPrice;
    this.recyclerViewProductTitle = recyclerViewProductTitle;
  }

  /**
   * Returns the CardView type itself, narrowing ViewBinding's View return.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only provides layout params, and addView below
    // attaches it. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_product_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewProductPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in field order; if only recycler_view_product_title is missing, all five earlier
    // lookups pass and id holds that title id at the break.
    missingId: {
      id = R.id.recycler_view_product_choose;
      TextView recyclerViewProductChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductChoose == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_count;
      TextView recyclerViewProductCount = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductCount == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_description;
      TextView recyclerViewProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductDescription == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_photo;
      // The photo must be a MainImageView; a view of another class with this id throws
      // ClassCastException here instead of reaching the break.
      MainImageView recyclerViewProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductPhoto == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_price;
      TextView recyclerViewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view_product_title;
      TextView recyclerViewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductTitle == null) {
        break missingId;
      }

      // The CardView cast is the last check; a root of another type throws ClassCastException.
      return new RecyclerViewProductPlaceholderBinding((CardView) rootView,
          recyclerViewProductChoose, recyclerViewProductCount, recyclerViewProductDescription,
          recyclerViewProductPhoto, recyclerViewProductPrice, recyclerViewProductTitle);
    }
    // For an absent photo, the message ends with :id/recycler_view_product_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
