/*
 * Binds the sixteen child views of the recycler_view_product layout, rooted in a CardView, to
 * typed final fields. Besides framework views, it holds the project's MainImageView,
 * AutofitTextView and SwipeRevealLayout, and the classes in the layout must match these declared
 * types. Both inflate overloads inflate the layout and hand it to bind. bind resolves every child
 * by id in a fixed sequence and constructs the binding only once all sixteen exist. Any absent id
 * stops the sequence at once and becomes a NullPointerException naming that id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.autofit.AutofitTextView;
import com.mirevia.sushimarket.views.swipe.SwipeRevealLayout;

public final class RecyclerViewProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView buttonProductChoose;

  @NonNull
  public final ImageView buttonProductDecrease;

  /**
   * The delete button is a FrameLayout container, unlike the increase and decrease buttons, which
   * are ImageViews.
   */
  @NonNull
  public final FrameLayout buttonProductDelete;

  @NonNull
  public final ImageView buttonProductIncrease;

  @NonNull
  public final ConstraintLayout chooseContainer;

  @NonNull
  public final ConstraintLayout counterContainer;

  @NonNull
  public final ImageView imageProductFavorite;

  /**
   * Typed as MainImageView, so the view with image_product_photo must be that class, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final MainImageView imageProductPhoto;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Found at any depth below the CardView root, since each child's subtree is searched, not only
   * the direct children.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textProductCount;

  @NonNull
  public final TextView textProductDescription;

  @NonNull
  public final TextView textProductName;

  /**
   * The price text is an AutofitTextView, so callers can use that class's own methods without a
   * cast.
   */
  @NonNull
  public final AutofitTextView textProductPrice;

  @NonNull
  public final TextView textProductQuantity;

  /**
   * Private; bind calls it only after all sixteen lookups return non-null, so each field holds a
   * non-null view.
   */
  private RecyclerViewProductBinding(@NonNull CardView rootView,
      @NonNull TextView buttonProductChoose, @NonNull ImageView buttonProductDecrease,
      @NonNull FrameLayout buttonProductDelete, @NonNull ImageView buttonProductIncrease,
      @NonNull ConstraintLayout chooseContainer, @NonNull ConstraintLayout counterContainer,
      @NonNull ImageView imageProductFavorite, @NonNull MainImageView imageProductPhoto,
      @NonNull FrameLayout mainLayout, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView textLabel, @NonNull TextView textProductCount,
      @NonNull TextView textProductDescription, @NonNull TextView textProductName,
      @NonNull AutofitTextView textProductPrice, @NonNull TextView textProductQuantity) {
    this.rootView = rootView;
    this.buttonProductChoose = buttonProductChoose;
    this.buttonProductDecrease = buttonProductDecrease;
    this.buttonProductDelete = buttonProductDelete;
    this.buttonProductIncrease = buttonProductIncrease;
    this.chooseContainer = chooseContainer;
    this.counterContainer = counterContainer;
    this.imageProductFavorite = imageProductFavorite;
    this.imageProductPhoto = imageProductPhoto;
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
    this.textLabel = textLabel;
    this.textProductCount = textProductCount;
    this.textProductDescription = textProductDescription;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textProductQuantity = textProductQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root are ignored by inflation, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still produces layout params and
    // addView below performs the attach. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.recycler_view_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so with both text_label and text_product_name missing, id holds
    // text_label at the first break, and that name is reported.
    missingId: {
      id = R.id.button_product_choose;
      TextView buttonProductChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductChoose == null) {
        break missingId;
      }

      id = R.id.button_product_decrease;
      ImageView buttonProductDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDecrease == null) {
        break missingId;
      }

      id = R.id.button_product_delete;
      FrameLayout buttonProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductDelete == null) {
        break missingId;
      }

      id = R.id.button_product_increase;
      ImageView buttonProductIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductIncrease == null) {
        break missingId;
      }

      id = R.id.choose_container;
      ConstraintLayout chooseContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseContainer == null) {
        break missingId;
      }

      id = R.id.counter_container;
      ConstraintLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.image_product_favorite;
      ImageView imageProductFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imageProductFavorite == null) {
        break missingId;
      }

      id = R.id.image_product_photo;
      // findChildViewById is generic, so a view with this id that is not a MainImageView throws
      // ClassCastException at this assignment instead of reaching the break.
      MainImageView imageProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageProductPhoto == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRevealLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_product_count;
      TextView textProductCount = ViewBindings.findChildViewById(rootView, id);
      if (textProductCount == null) {
        break missingId;
      }

      id = R.id.text_product_description;
      TextView textProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (textProductDescription == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_price;
      // The same holds for AutofitTextView: a plain TextView carrying text_product_price fails
      // with ClassCastException, not with the missing-id message.
      AutofitTextView textProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textProductPrice == null) {
        break missingId;
      }

      id = R.id.text_product_quantity;
      TextView textProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textProductQuantity == null) {
        break missingId;
      }

      // All sixteen children exist here; the root cast to CardView still throws ClassCastException
      // if the layout root is another type.
      return new RecyclerViewProductBinding((CardView) rootView, buttonProductChoose,
          buttonProductDecrease, buttonProductDelete, buttonProductIncrease, chooseContainer,
          counterContainer, imageProductFavorite, imageProductPhoto, mainLayout, swipeLayout,
          textLabel, textProductCount, textProductDescription, textProductName, textProductPrice,
          textProductQuantity);
    }
    // The message uses the full resource name, ending in :id/swipe_layout when that view is the
    // first absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
