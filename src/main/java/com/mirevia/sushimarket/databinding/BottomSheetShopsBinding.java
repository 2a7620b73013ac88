/*
 * Wraps the bottom_sheet_shops layout in one object with typed references to its title text,
 * address RecyclerView, search field and back icon. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up the four children in a fixed order and throws on the first
 * one it cannot find. getRoot returns the LinearLayout at the top of the layout.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;

public final class BottomSheetShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressesTitle;

  @NonNull
  public final RecyclerView recyclerAddresses;

  @NonNull
  public final FixedInputEditText search;

  @NonNull
  public final ImageView back;

  private BottomSheetShopsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressesTitle, @NonNull RecyclerView recyclerAddresses,
      @NonNull FixedInputEditText search, @NonNull ImageView back) {
    this.rootView = rootView;
    this.addressesTitle = addressesTitle;
    this.recyclerAddresses = recyclerAddresses;
    this.search = search;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the inflated root and not the parent, and bind always
    // gets the layout's own root. Attaching, when asked for, is done separately with addView.
    View root = inflater.inflate(R.layout.bottom_sheet_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShopsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.addresses_title;
      TextView addressesTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressesTitle == null) {
        break missingId;
      }

      id = R.id.recycler_addresses;
      RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      id = R.id.search;
      FixedInputEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new BottomSheetShopsBinding((LinearLayout) rootView, addressesTitle, recyclerAddresses,
          search, back);
    }
    // id still holds the last ID assigned, which is the first view not found. For example, if the
    // title and list resolve but the search field does not, the message names R.id.search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
