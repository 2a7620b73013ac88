/*
 * Binds a list row whose root is a LinearLayout holding one TextView. Callers either use one of
 * the inflate overloads, which always end in bind, or call bind directly on a view they already
 * hold. bind looks the TextView up beneath the root and keeps both references in final fields for
 * the life of the binding.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recyclerViewCityName;

  private RecyclerViewCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recyclerViewCityName) {
    this.rootView = rootView;
    this.recyclerViewCityName = recyclerViewCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view.
    // Attaching happens below only when requested, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.recycler_view_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCityBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    missingId: {
      id = R.id.recycler_view_city_name;
      TextView recyclerViewCityName = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCityName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecyclerViewCityBinding((LinearLayout) rootView, recyclerViewCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
