/*
 * Wires one offer row's image, title, description and expandable container into its ViewHolder
 * fields, and clears them again. The constructor looks each view up in the row view by id; unbind
 * nulls the same four fields, so the holder stops referencing them.
 */
package com.mirevia.sushimarket.screens.offers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OffersActivity$OffersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffersActivity.OffersAdapter.ViewHolder target;

  public OffersActivity$OffersAdapter$ViewHolder_ViewBinding(
      OffersActivity.OffersAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks one of these ids or the view has a
    // different type, so the failure shows when the row is created rather than later.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_item_offer_image, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.recycler_item_offer_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.recycler_item_offer_description, "field 'mDescription'", TextView.class);
    target.mExpandableContainer = Utils.findRequiredViewAsType(source, R.id.recycler_item_offer_expandable_container, "field 'mExpandableContainer'", ExpandableLayout.class);
  }

  @Override
  public void unbind() {
    OffersActivity.OffersAdapter.ViewHolder target = this.target;
    // Clearing twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mExpandableContainer = null;
  }
}
