/*
 * Binds the count text of the recycler_view_order_history_product_more layout, whose root is a
 * FrameLayout. The two inflate overloads build the view and pass it to bind. bind looks the text
 * up by id and throws with its resource name when it is absent.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewOrderHistoryProductMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  private RecyclerViewOrderHistoryProductMoreBinding(@NonNull FrameLayout rootView,
      @NonNull TextView count) {
    this.rootView = rootView;
    this.count = count;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewOrderHistoryProductMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML root are dropped by inflation, and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewOrderHistoryProductMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_order_history_product_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewOrderHistoryProductMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Unlike the card-rooted bindings, this cast expects a FrameLayout; any other root type
      // throws ClassCastException.
      return new RecyclerViewOrderHistoryProductMoreBinding((FrameLayout) rootView, count);
    }
    // For an absent count, the message ends with the full resource name, ending in :id/count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
