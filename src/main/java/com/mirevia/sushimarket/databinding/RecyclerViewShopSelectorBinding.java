/*
 * Binds the recycler_view_shop_selector layout: a ConstraintLayout root with name and address text
 * views and a check image. inflate builds the tree and forwards its root to bind, which resolves
 * the three children in the order address, check, name and returns an immutable binding or throws
 * for the first absent id.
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

import com.mirevia.sushimarket.R;

public final class RecyclerViewShopSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView name;

  private RecyclerViewShopSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView check, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.check = check;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewShopSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater makes no layout params for the root, so its size settings from
    // the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewShopSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, if asked
    // for, is a separate addView.
    View root = inflater.inflate(R.layout.recycler_view_shop_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewShopSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if only name is absent, address and check are found first, id is left as
    // R.id.name, and the message ends in id/name.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when all three
      // children exist.
      return new RecyclerViewShopSelectorBinding((ConstraintLayout) rootView, address, check, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
