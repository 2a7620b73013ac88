/*
 * Binds the view_pager_item_offer layout, whose root is a SquareRelativeLayout holding one image
 * view. inflate creates the tree and passes it to bind. bind returns a binding if the image is
 * found, or throws naming its ID.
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

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.SquareRelativeLayout;

public final class ViewPagerItemOfferBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView viewPagerItemOfferImage;

  private ViewPagerItemOfferBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView viewPagerItemOfferImage) {
    this.rootView = rootView;
    this.viewPagerItemOfferImage = viewPagerItemOfferImage;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's XML layout params are discarded.
   */
  @NonNull
  public static ViewPagerItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the SquareRelativeLayout root as the return value; attaching, if
    // requested, happens below.
    View root = inflater.inflate(R.layout.view_pager_item_offer, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only view_pager_item_offer_image is required, so that is the only ID a failure can name.
   */
  @NonNull
  public static ViewPagerItemOfferBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.view_pager_item_offer_image;
      ImageView viewPagerItemOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerItemOfferImage == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout, or this cast throws ClassCastException.
      return new ViewPagerItemOfferBinding((SquareRelativeLayout) rootView,
          viewPagerItemOfferImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
