/*
 * Wraps the view_pager_item_offer_placeholder layout, whose CardView root has no bound children.
 * inflate and bind therefore only check and cast the root.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class ViewPagerItemOfferPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ViewPagerItemOfferPlaceholderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemOfferPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach=false keeps the CardView root as the return value, so bind receives it rather than the
   * parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ViewPagerItemOfferPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_item_offer_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemOfferPlaceholderBinding bind(@NonNull View rootView) {
    // No child lookups run here, and casting null to CardView succeeds. This explicit check is the
    // only thing that stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPagerItemOfferPlaceholderBinding((CardView) rootView);
  }
}
