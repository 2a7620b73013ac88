/*
 * Binds the cart's additional-product layout, whose root is a CoordinatorLayout holding one
 * RecyclerView, so callers get a typed reference instead of repeating lookups. Both inflate
 * overloads build the view tree and pass it to bind, which finds the RecyclerView by id and wraps
 * it with the root. bind can also be called directly on a view that was inflated elsewhere.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewCartAdditionalProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerAdditionalProduct;

  private RecyclerViewCartAdditionalProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerAdditionalProduct) {
    this.rootView = rootView;
    this.recyclerAdditionalProduct = recyclerAdditionalProduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCartAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartAdditionalProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root from it, and
    // attaching is left false here. When attachToParent is true, the root is added afterwards, so
    // a null parent would make addView throw.
    View root = inflater.inflate(R.layout.recycler_view_cart_additional_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartAdditionalProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If recycler_additional_product is absent, the break skips the constructor and the
      // exception below names this id.
      id = R.id.recycler_additional_product;
      RecyclerView recyclerAdditionalProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAdditionalProduct == null) {
        break missingId;
      }

      return new RecyclerViewCartAdditionalProductBinding((CoordinatorLayout) rootView, recyclerAdditionalProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
