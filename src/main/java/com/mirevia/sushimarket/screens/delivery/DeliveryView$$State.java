/*
 * Stands between a presenter and its DeliveryView instances. Each call wraps its arguments in a
 * command, passes it through the command buffer's hooks, then forwards the call to every attached
 * view. Both commands use SkipStrategy, which in Moxy means the buffer keeps nothing. Views that
 * attach later therefore never see earlier calls.
 */
package com.mirevia.sushimarket.screens.delivery;

import android.location.Location;

import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class DeliveryView$$State extends MvpViewState<DeliveryView> implements DeliveryView {
  @Override
  public void drawPolygon(List<DeliveryZoneByCity> deliveryZones) {
    DeliveryView$$State.DrawPolygonCommand drawPolygonCommand = new DeliveryView$$State.DrawPolygonCommand(deliveryZones);
    viewCommands.beforeApply(drawPolygonCommand);

    // With no view attached the call ends here, and because SkipStrategy keeps nothing the
    // polygons are dropped, not deferred.
    if (hasNotView()) return;

    for (DeliveryView view : views) {
      view.drawPolygon(deliveryZones);
    }

    viewCommands.afterApply(drawPolygonCommand);
  }

  @Override
  public void setUserLocation(Location location) {
    DeliveryView$$State.SetUserLocationCommand setUserLocationCommand = new DeliveryView$$State.SetUserLocationCommand(location);
    viewCommands.beforeApply(setUserLocationCommand);

    if (hasNotView()) return;

    for (DeliveryView view : views) {
      view.setUserLocation(location);
    }

    viewCommands.afterApply(setUserLocationCommand);
  }

  public class DrawPolygonCommand extends ViewCommand<DeliveryView> {
    public final List<DeliveryZoneByCity> deliveryZones;

    DrawPolygonCommand(List<DeliveryZoneByCity> deliveryZones) {
      // The string tag names the view method this command mirrors, and the strategy class tells
      // the buffer how to treat it.
      super("drawPolygon", SkipStrategy.class);
      this.deliveryZones = deliveryZones;
    }

    @Override
    public void apply(DeliveryView mvpView) {
      mvpView.drawPolygon(deliveryZones);
    }
  }

  public class SetUserLocationCommand extends ViewCommand<DeliveryView> {
    public final Location location;

    SetUserLocationCommand(Location location) {
      super("setUserLocation", SkipStrategy.class);
      this.location = location;
    }

    @Override
    public void apply(DeliveryView mvpView) {
      mvpView.setUserLocation(location);
    }
  }
}
