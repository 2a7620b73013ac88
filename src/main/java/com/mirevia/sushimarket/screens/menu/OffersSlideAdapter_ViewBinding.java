/*
 * Binds and unbinds OffersSlideAdapter's mImage field. The constructor looks up the required image
 * view in source and fails if it is missing. unbind clears the field and can run once per binding.
 */
package com.mirevia.sushimarket.screens.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

public class OffersSlideAdapter_ViewBinding implements Unbinder {
  private OffersSlideAdapter target;

  public OffersSlideAdapter_ViewBinding(OffersSlideAdapter target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.view_pager_item_offer_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OffersSlideAdapter target = this.target;
    // target is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
