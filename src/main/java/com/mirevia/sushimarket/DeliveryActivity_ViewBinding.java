/*
 * Finds the map view in a root view and assigns it to DeliveryActivity.mMapView, leaving the other
 * bindings to the base class; unbind clears the field and can only run once.
 */
package com.mirevia.sushimarket;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class DeliveryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeliveryActivity target;

  public DeliveryActivity_ViewBinding(DeliveryActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryActivity_ViewBinding(DeliveryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.delivery_zones_map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    DeliveryActivity target = this.target;
    // A second unbind fails here, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
