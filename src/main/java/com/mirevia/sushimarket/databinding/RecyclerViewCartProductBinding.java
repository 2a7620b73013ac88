/*
 * Binds the cart product row: a CardView root holding seventeen child views. These include counter
 * buttons, a delete control with its own progress bar, a swipe layout, a nested recycler for
 * modifiers, a photo and price and quantity texts. inflate creates the row and hands it to bind.
 * bind fetches every child by id in a fixed order and then calls the private constructor, which
 * stores each reference in a public final field. If any child is missing or has an unexpected
 * type, bind throws before a binding exists, so every field of a returned binding is non-null.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.UntouchableRecyclerView;
import com.mirevia.sushimarket.views.autofit.AutofitTextView;
import com.mirevia.sushimarket.views.swipe.SwipeRevealLayout;

/**
 * All fields are final and set once in the constructor, so an adapter can keep one binding per row
 * and reuse its references on each rebind.
 */
public final class RecyclerViewCartProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView buttonProductDecrease;

  @NonNull
  public final FrameLayout buttonProductDelete;

  @NonNull
  public final ImageView buttonProductIncrease;

  @NonNull
  public final LinearLayout containerProductCounter;

  /**
   * divider is typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final MainImageView imageProductPhoto;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDeletion;

  @NonNull
  public final UntouchableRecyclerView recyclerProductModifiers;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final AutofitTextView textProductPriceForAll;

  @NonNull
  public final TextView textProductPriceForOne;

  @NonNull
  public final TextView textProductQuantity;

  /**
   * The constructor is private and only called from bind, after all seventeen lookups have
   * succeeded.
   */
  private RecyclerViewCartProductBinding(@NonNull CardView rootView,
      @NonNull ImageView buttonProductDecrease, @NonNull FrameLayout buttonProductDelete,
      @NonNull ImageView buttonProductIncrease, @NonNull LinearLayout containerProductCounter,
      @NonNull View divider, @NonNull ImageView imageDelete,
      @NonNull MainImageView imageProductPhoto, @NonNull FrameLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarDeletion,
      @NonNull UntouchableRecyclerView recyclerProductModifiers,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView textLabel,
      @NonNull TextView textProductName, @NonNull AutofitTextView textProductPriceForAll,
      @NonNull TextView textProductPriceForOne, @NonNull TextView textProductQuantity) {
    this.rootView = rootView;
    this.buttonProductDecrease = buttonProductDecrease;
    this.buttonProductDelete = buttonProductDelete;
    this.buttonProductIncrease = buttonProductIncrease;
    this.containerProductCounter = containerProductCounter;
    this.divider = divider;
    this.imageDelete = imageDelete;
    this.imageProductPhoto = imageProductPhoto;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.progressBarDeletion = progressBarDeletion;
    this.recyclerProductModifiers = recyclerProductModifiers;
    this.swipeLayout = swipeLayout;
    this.textLabel = textLabel;
    this.textProductName = textProductName;
    this.textProductPriceForAll = textProductPriceForAll;
    this.textProductPriceForOne = textProductPriceForOne;
    this.textProductQuantity = textProductQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attachment, so the root's layout attributes are
   * not resolved against any container.
   */
  @NonNull
  public static RecyclerViewCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The row is attached on the next
    // line when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartProductBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order of the assignments below, and each one reassigns id first. A
    // break therefore leaves id at the first missing view. For example, if the buttons, counter
    // and divider are found but image_delete is absent, the exception names image_delete, and the
    // remaining eleven ids are not searched.
    missingId: {
      id = R.id.button_product_decrease;
      // findChildViewById returns its result as the declared variable type. A view with this id
      // but a different class throws ClassCastException at this assignment, not the
      // NullPointerException below.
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

      id = R.id.container_product_counter;
      LinearLayout containerProductCounter = ViewBindings.findChildViewById(rootView, id);
      if (containerProductCounter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_product_photo;
      MainImageView imageProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageProductPhoto == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_deletion;
      ProgressBar progressBarDeletion = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDeletion == null) {
        break missingId;
      }

      id = R.id.recycler_product_modifiers;
      // UntouchableRecyclerView, SwipeRevealLayout and AutofitTextView are application view
      // classes, so the layout must declare these exact classes or subclasses for the assignments
      // to succeed.
      UntouchableRecyclerView recyclerProductModifiers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductModifiers == null) {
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

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_product_price_for_all;
      AutofitTextView textProductPriceForAll = ViewBindings.findChildViewById(rootView, id);
      if (textProductPriceForAll == null) {
        break missingId;
      }

      id = R.id.text_product_price_for_one;
      TextView textProductPriceForOne = ViewBindings.findChildViewById(rootView, id);
      if (textProductPriceForOne == null) {
        break missingId;
      }

      id = R.id.text_product_quantity;
      TextView textProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textProductQuantity == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a view. The cast requires the
      // layout's top element to be a CardView, otherwise it throws ClassCastException.
      return new RecyclerViewCartProductBinding((CardView) rootView, buttonProductDecrease,
          buttonProductDelete, buttonProductIncrease, containerProductCounter, divider, imageDelete,
          imageProductPhoto, mainLayout, progressBar, progressBarDeletion, recyclerProductModifiers,
          swipeLayout, textLabel, textProductName, textProductPriceForAll, textProductPriceForOne,
          textProductQuantity);
    }
    // getResourceName converts the stored int id into its full resource name for the error
    // message. The local shares the label's name without conflict, because labels and variables
    // are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
