/*
 * Binds a media tile that shows an image and a delete button inside a MaterialCardView. bind
 * requires both children, checking delete before image, and throws a NullPointerException naming
 * the first missing ID. The inflate overloads inflate the layout and always go through bind, so
 * the same checks apply to freshly inflated views.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewMediaContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final ImageView image;

  private RecyclerViewMediaContentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton delete, @NonNull ImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately keeps parent's layout params while leaving the
    // attach choice to attachToParent.
    View root = inflater.inflate(R.layout.recycler_view_media_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMediaContentBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    missingId: {
      id = R.id.delete;
      // The lookup is generic and its result is cast on assignment, so a view with this ID that is
      // not an ImageButton throws ClassCastException here rather than being reported missing.
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when both children exist; a root that is not a MaterialCardView throws
      // ClassCastException.
      return new RecyclerViewMediaContentBinding((MaterialCardView) rootView, delete, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
