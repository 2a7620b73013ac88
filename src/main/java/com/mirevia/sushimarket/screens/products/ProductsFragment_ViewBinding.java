/*
 * ButterKnife binding for ProductsFragment. The constructor finds the progress bar, list and
 * message views in the inflated layout and writes them into the fragment's fields; unbind clears
 * them again.
 */
package com.mirevia.sushimarket.screens.products;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

public class ProductsFragment_ViewBinding implements Unbinder {
  private ProductsFragment target;

  @UiThread
  public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_products_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_products_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.fragment_products_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // unbind works only once: it nulls target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mMessage = null;
  }
}
