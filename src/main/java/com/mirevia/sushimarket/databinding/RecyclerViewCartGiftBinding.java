/*
 * Wraps the cart gift card layout, a CardView root with eight child views covering the image,
 * texts, price, and the add, added and overlay button views. The inflate overloads create the tree
 * and hand it to bind. bind resolves each child by id in a fixed order and either returns a
 * binding that holds all of them or throws on the first one it cannot find. Callers then read the
 * public final fields directly; none of them change after construction.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

public final class RecyclerViewCartGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonGiftAdd;

  @NonNull
  public final FrameLayout buttonGiftAddOverlay;

  @NonNull
  public final TextView buttonGiftAdded;

  @NonNull
  public final TextView description;

  @NonNull
  public final MainImageView image;

  @NonNull
  public final TextView perPieceOne;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances only come from bind, which passes it views that have
   * already been found.
   */
  private RecyclerViewCartGiftBinding(@NonNull CardView rootView,
      @NonNull TextView buttonGiftAdd, @NonNull FrameLayout buttonGiftAddOverlay,
      @NonNull TextView buttonGiftAdded, @NonNull TextView description,
      @NonNull MainImageView image, @NonNull TextView perPieceOne, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonGiftAdd = buttonGiftAdd;
    this.buttonGiftAddOverlay = buttonGiftAddOverlay;
    this.buttonGiftAdded = buttonGiftAdded;
    this.description = description;
    this.image = image;
    this.perPieceOne = perPieceOne;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCartGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it. Adding only happens on the next line when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_view_cart_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartGiftBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block routes every failed lookup to the single error path after it. id is
    // reassigned before each search, so after a break it still holds the id that was missing. For
    // example, if button_gift_add and the overlay are found but button_gift_added is absent, the
    // exception names button_gift_added, and the remaining five ids are never searched.
    missingId: {
      id = R.id.button_gift_add;
      TextView buttonGiftAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftAdd == null) {
        break missingId;
      }

      id = R.id.button_gift_add_overlay;
      FrameLayout buttonGiftAddOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftAddOverlay == null) {
        break missingId;
      }

      id = R.id.button_gift_added;
      TextView buttonGiftAdded = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftAdded == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      MainImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.per_piece_one;
      TextView perPieceOne = ViewBindings.findChildViewById(rootView, id);
      if (perPieceOne == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the layout's top element is not a CardView.
      return new RecyclerViewCartGiftBinding((CardView) rootView, buttonGiftAdd, buttonGiftAddOverlay,
          buttonGiftAdded, description, image, perPieceOne, price, title);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message is readable rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
