/*
 * Holds typed, non-null references to the three required views of the fragment_products layout,
 * whose root is a ConstraintLayout. inflate builds the tree and hands its root to bind, which
 * finds each view by id beneath the root. The object is built only if all three exist; otherwise
 * bind throws, naming the first id missing.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirevia.sushimarket.R;

public final class FragmentProductsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentProductsMessage;

  @NonNull
  public final RecyclerView fragmentProductsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentProductsMessage,
      @NonNull RecyclerView fragmentProductsRecyclerView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.fragmentProductsMessage = fragmentProductsMessage;
    this.fragmentProductsRecyclerView = fragmentProductsRecyclerView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root itself is returned; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.fragment_products_message;
      TextView fragmentProductsMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductsMessage == null) {
        break missingId;
      }

      // If fragment_products_message was found but this list is absent, id now holds
      // R.id.fragment_products_recycler_view and shimmer_view is never searched.
      id = R.id.fragment_products_recycler_view;
      RecyclerView fragmentProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // ShimmerFrameLayout comes from the shimmer library; the lookup result is cast to it on
      // assignment, so a plain layout under shimmer_view throws ClassCastException.
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a root of another class fails here
      // with ClassCastException.
      return new FragmentProductsBinding((ConstraintLayout) rootView, fragmentProductsMessage,
          fragmentProductsRecyclerView, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
