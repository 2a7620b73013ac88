/*
 * Binds the alert_dialog_loading layout, which exposes only its LinearLayout root and no child
 * views. inflate builds the tree and passes the root to bind, which checks it for null and casts
 * it.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class AlertDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlertDialogLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static AlertDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No children are looked up, so bind throws a NullPointerException only for a null root, and a
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static AlertDialogLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlertDialogLoadingBinding((LinearLayout) rootView);
  }
}
