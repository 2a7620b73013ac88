/*
 * Binds a layout made of nothing but a FrameLayout root, so the binding carries no child fields
 * and only gives typed access to that root through getRoot. The inflate overloads inflate the
 * layout, attach it only on request and then call bind.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class RecyclerViewMediaEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RecyclerViewMediaEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMediaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMediaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_media_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMediaEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, this check is the only thing stopping a null
    // from being cast and wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException.
    return new RecyclerViewMediaEmptyBinding((FrameLayout) rootView);
  }
}
