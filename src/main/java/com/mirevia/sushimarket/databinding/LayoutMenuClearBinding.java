/*
 * Wraps layout_menu_clear, whose single element is an ImageView. bind does no child lookup and
 * uses the root view both for getRoot and for the clearMenuItem field.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class LayoutMenuClearBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as rootView, since the layout's root is its only view.
   */
  @NonNull
  public final ImageView clearMenuItem;

  private LayoutMenuClearBinding(@NonNull ImageView rootView, @NonNull ImageView clearMenuItem) {
    this.rootView = rootView;
    this.clearMenuItem = clearMenuItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuClearBinding bind(@NonNull View rootView) {
    // A null argument fails here with a message naming the parameter, instead of producing a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the given view to be an ImageView; any other class throws ClassCastException.
    ImageView clearMenuItem = (ImageView) rootView;

    return new LayoutMenuClearBinding((ImageView) rootView, clearMenuItem);
  }
}
