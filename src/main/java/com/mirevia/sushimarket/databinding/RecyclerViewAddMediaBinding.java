/*
 * Wraps one inflated recycler_view_add_media layout and holds typed references to its card
 * container, delete button, image and two guidelines. Callers either inflate a new tree, where
 * both inflate overloads end in bind, or pass an existing tree straight to bind. Either way every
 * child is looked up once, so later code reads the public fields instead of searching the tree
 * again. An instance cannot change after construction and is created only when all five children
 * are found.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewAddMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final Guideline guidelineHorizontal22;

  @NonNull
  public final Guideline guidelineVertical22;

  @NonNull
  public final ImageView image;

  /**
   * Private, so every instance comes from bind, which only calls it after checking that none of
   * the five views is null.
   */
  private RecyclerViewAddMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView container, @NonNull ImageButton delete,
      @NonNull Guideline guidelineHorizontal22, @NonNull Guideline guidelineVertical22,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.delete = delete;
    this.guidelineHorizontal22 = guidelineHorizontal22;
    this.guidelineVertical22 = guidelineVertical22;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewAddMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so any sizing
    // declared on the root in the layout file is dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewAddMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns this layout's own root, which bind
    // needs, rather than the parent; attaching, when requested, is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.recycler_view_add_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewAddMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a failed lookup breaks out with id naming the
    // first missing child; for example, if container is found but delete is not, the message ends
    // in id/delete and the guideline and image lookups never run.
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_22;
      Guideline guidelineHorizontal22 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal22 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_22;
      Guideline guidelineVertical22 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical22 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed and throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new RecyclerViewAddMediaBinding((ConstraintLayout) rootView, container, delete,
          guidelineHorizontal22, guidelineVertical22, image);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
