/*
 * Looks up three child views of the products fragment's layout by id and stores them in the
 * fragment's fields, then clears them again on unbind. The constructor binds at once from the
 * given source view. unbind works a single time: it nulls target first, so a second call finds
 * null and throws.
 */
package com.mirevia.sushimarket.presentation.screens.products;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirevia.sushimarket.R;

public final class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted field name is used in that error message.
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_products_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.fragment_products_message, "field 'textMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // This guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds these views after unbinding.
    target.shimmerView = null;
    target.recyclerView = null;
    target.textMessage = null;
  }
}
