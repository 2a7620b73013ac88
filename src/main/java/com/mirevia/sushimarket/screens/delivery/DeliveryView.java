/*
 * Declares the two calls a delivery presenter makes on its screen: show the user's location and
 * draw delivery-zone polygons, with no replay to views that attach later.
 */
package com.mirevia.sushimarket.screens.delivery;

import android.location.Location;

import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)

public interface DeliveryView extends MvpView {
    void setUserLocation(Location location);
    void drawPolygon(List<DeliveryZoneByCity> deliveryZones);
}
