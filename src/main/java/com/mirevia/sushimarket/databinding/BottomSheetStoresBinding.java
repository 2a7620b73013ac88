/*
 * Binds a LinearLayout-rooted stores sheet and exposes its stores RecyclerView and search
 * EditText. inflate builds the view tree and passes it to bind. bind looks up both children by id
 * and throws NullPointerException naming the first one that is missing.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

/**
 * Binds the bottom_sheet_stores layout.
 */
public final class BottomSheetStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerStores;

  @NonNull
  public final EditText search;

  private BottomSheetStoresBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerStores, @NonNull EditText search) {
    this.rootView = rootView;
    this.recyclerStores = recyclerStores;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from parent. Attachment, if requested, happens
    // through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_stores is checked before search, so if both are missing the error message names
      // recycler_stores.
      id = R.id.recycler_stores;
      RecyclerView recyclerStores = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStores == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Both children were found. The cast assumes the layout root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new BottomSheetStoresBinding((LinearLayout) rootView, recyclerStores, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
