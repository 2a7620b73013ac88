/*
 * Binds the additional-products bottom sheet, which has a LinearLayout root holding a continue
 * button, a product RecyclerView and a TopBarView. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order. It returns a binding only when all three are found, and
 * otherwise throws an exception naming the first one that is missing.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetAdditionalProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final TopBarView topBar;

  private BottomSheetAdditionalProductsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull RecyclerView recyclerProducts,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.recyclerProducts = recyclerProducts;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAdditionalProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdditionalProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached explicitly below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_additional_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdditionalProductsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id that was tried last, so breaking out of this block leaves the failing
    // id for the error message. For example, if button_continue is found but recycler_products is
    // not, the exception names recycler_products.
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every reference is non-null at this point because each failed lookup broke out earlier.
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetAdditionalProductsBinding((LinearLayout) rootView, buttonContinue,
          recyclerProducts, topBar);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
