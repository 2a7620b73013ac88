/*
 * Loads the delivery zones for the city stored in the application settings and passes them to the
 * view to draw. It also asks the location service for the last known location and passes it to the
 * view. ingest must run before either call, because both read injected fields that stay unset
 * until then. The zone request is handed to unSubscribeOnDestroy, and its errors are only logged,
 * so a failed load leaves the view with no zones drawn.
 */
package com.mirevia.sushimarket.screens.delivery;

import android.location.Location;

import com.mirevia.sushimarket.core.network.ServerApiService;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.requests.GetDeliveryZonesMethodRequest;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.base.BasePresenter;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.NetworkHelper;
import com.mirevia.sushimarket.utils.rx.RxUtils;

import java.util.Arrays;

import javax.inject.Inject;

import moxy.InjectViewState;

/**
 * Delivery zones of the chosen city, drawn on the map, and the user's last known location.
 */
@InjectViewState
public class DeliveryPresenter extends BasePresenter<DeliveryView> {

    @Inject
    ApplicationSettings applicationSettings;

    @Inject
    ServerApiService serverApiService;

    @Inject
    LocationService locationService;

    /**
     * The injected fields stay unset until a component is passed here.
     */
    public void ingest(DeliveryComponent component) {
        component.inject(this);
    }

    public void getPolygons() {
        GetDeliveryZonesMethodRequest request = new GetDeliveryZonesMethodRequest();
        CityOutput city = applicationSettings.getCity();
        // With no stored city, the request goes out with a null city id.
        request.setCityId(city != null ? city.get_id() : null);
        unSubscribeOnDestroy(serverApiService.GetDeliveryZonesMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(response -> {
                    // An invalid response draws nothing and shows no error.
                    if (NetworkHelper.isResponseValid(response)) {
                        // The result's value array is wrapped as a fixed-size list backed by that
                        // array, not copied.
                        getViewState().drawPolygon(Arrays.asList(response.getResult().getValues()));
                    }
                }, throwable -> NetworkHelper.logNetworkError(throwable, getClass().getSimpleName())));
    }

    public void getLocation() {
        locationService.requestLastLocation(new LocationService.LocationServiceListener() {
            @Override
            public void onLocationUpdate(Location location) {
                getViewState().setUserLocation(location);
            }

            @Override
            public void onLocationUnavailable() {
            }
        });
    }
}
