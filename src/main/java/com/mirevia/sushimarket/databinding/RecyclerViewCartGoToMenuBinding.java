/*
 * Binds the cart's go-to-menu layout, a ConstraintLayout root holding a button, an image and two
 * text views. inflate creates the tree from the layout resource and delegates to bind. bind looks
 * up the four children in order and returns a binding with typed fields, or throws naming the
 * first child that is missing. getRoot returns the ConstraintLayout so it can be placed in a
 * container or used as an item view.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewCartGoToMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button recyclerViewCartGoToMenuButton;

  @NonNull
  public final TextView recyclerViewCartGoToMenuDescription;

  @NonNull
  public final ImageView recyclerViewCartGoToMenuImage;

  @NonNull
  public final TextView recyclerViewCartGoToMenuTitle;

  private RecyclerViewCartGoToMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button recyclerViewCartGoToMenuButton,
      @NonNull TextView recyclerViewCartGoToMenuDescription,
      @NonNull ImageView recyclerViewCartGoToMenuImage,
      @NonNull TextView recyclerViewCartGoToMenuTitle) {
    this.rootView = rootView;
    this.recyclerViewCartGoToMenuButton = recyclerViewCartGoToMenuButton;
    this.recyclerViewCartGoToMenuDescription = recyclerViewCartGoToMenuDescription;
    this.recyclerViewCartGoToMenuImage = recyclerViewCartGoToMenuImage;
    this.recyclerViewCartGoToMenuTitle = recyclerViewCartGoToMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCartGoToMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout attributes get no parent-derived
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartGoToMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching happens separately below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_cart_go_to_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartGoToMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the missing view. If
    // only the image is missing, the button and description are found, the break fires at the
    // image, and the later title lookup is skipped.
    missingId: {
      id = R.id.recycler_view_cart_go_to_menu_button;
      Button recyclerViewCartGoToMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartGoToMenuButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart_go_to_menu_description;
      TextView recyclerViewCartGoToMenuDescription = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartGoToMenuDescription == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart_go_to_menu_image;
      ImageView recyclerViewCartGoToMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartGoToMenuImage == null) {
        break missingId;
      }

      id = R.id.recycler_view_cart_go_to_menu_title;
      TextView recyclerViewCartGoToMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCartGoToMenuTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new RecyclerViewCartGoToMenuBinding((ConstraintLayout) rootView,
          recyclerViewCartGoToMenuButton, recyclerViewCartGoToMenuDescription,
          recyclerViewCartGoToMenuImage, recyclerViewCartGoToMenuTitle);
    }
    // The string local shares its name with the block label. Java keeps labels and variables in
    // separate namespaces, so this does not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
