/*
 * Binds a card tile that carries one required ImageView, add_media_image, under a MaterialCardView
 * root. Either inflate overload builds the tile and passes it to bind, and bind can also be
 * applied to an existing view. In both paths the only failures are a missing add_media_image child
 * or a root of another type.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewMediaAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView addMediaImage;

  private RecyclerViewMediaAddBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView addMediaImage) {
    this.rootView = rootView;
    this.addMediaImage = addMediaImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMediaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only contributes layout params; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_view_media_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMediaAddBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    missingId: {
      id = R.id.add_media_image;
      ImageView addMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (addMediaImage == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other root throws ClassCastException after
      // the child lookup has already succeeded.
      return new RecyclerViewMediaAddBinding((MaterialCardView) rootView, addMediaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
