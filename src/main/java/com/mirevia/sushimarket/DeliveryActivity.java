/*
 * Shows the city's delivery zones on a Google map. Once the map is ready, the activity asks the
 * presenter for zones, and the presenter calls back into drawPolygon. Each zone gets a clickable
 * polygon plus an invisible marker at its centre, and the two share the zone id as their tag. A
 * polygon click finds the marker with the same tag and opens its info window through a custom
 * adapter. MapView lifecycle calls are forwarded from the activity, and location permission
 * decides whether the my-location layer is shown.
 */
package com.mirevia.sushimarket;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.mirevia.sushimarket.core.schemas.CityOutput;
import com.mirevia.sushimarket.core.schemas.DeliveryZoneByCity;
import com.mirevia.sushimarket.screens.base.BaseActivity;
import com.mirevia.sushimarket.screens.delivery.DeliveryPresenter;
import com.mirevia.sushimarket.screens.delivery.DeliveryView;
import com.mirevia.sushimarket.utils.UiUtils;
import com.mirevia.sushimarket.utils.YandexMetricaHelper;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import moxy.presenter.InjectPresenter;

public class DeliveryActivity extends BaseActivity implements DeliveryView, GoogleMap.OnPolygonClickListener, GoogleMap.OnMarkerClickListener {

    private static final int PERMISSIONS_REQUEST = 1;

    @BindView(R.id.delivery_zones_map_view) MapView mMapView;

    @InjectPresenter DeliveryPresenter mDeliveryPresenter;

    private GoogleMap mMap;
    /**
     * Markers in drawing order, scanned by onPolygonClick to find the one that belongs to a
     * clicked zone.
     */
    private final ArrayList<Marker> mMarkers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reports the screen-open event to AppMetrica before any other setup.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenDeliveryScreen.getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, so that mMapView can be found in it.
        setContentView(R.layout.activity_delivery);
        ButterKnife.bind(DeliveryActivity.this);

        UiUtils.actionBar(getSupportActionBar(), R.string.activity_delivery_title, R.drawable.ic_close_white);
        // Maps is initialized before the MapView receives onCreate.
        MapsInitializer.initialize(getApplicationContext());
        mMapView.onCreate(savedInstanceState);

        mMapView.getMapAsync(googleMap -> {

            CityOutput city = mApplicationSettings.getCity();

            // mMap is set before getPolygons is requested, since drawPolygon draws into mMap.
            mMap = googleMap;
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // Starts centred on the saved city at zoom 10; zone clicks later zoom in to 11.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(city.getLatitude(), city.getLongitude()), 10));

            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.getUiSettings().setMapToolbarEnabled(false);

            mMap.setOnPolygonClickListener(DeliveryActivity.this);
            mMap.setOnMarkerClickListener(DeliveryActivity.this);

            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null keeps the default info window frame, so the Maps API fills it
                    // with getInfoContents.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View view = getLayoutInflater().inflate(R.layout.info_window_layout, null);

                    TextView title = view.findViewById(R.id.info_window_title);
                    View divider = view.findViewById(R.id.info_window_divider);
                    TextView description = view.findViewById(R.id.info_window_description);

                    title.setText(marker.getTitle());

                    // Paid zones get an empty snippet from drawPolygon, so only the title is
                    // shown; requireNonNull throws if a marker has no snippet at all.
                    if (Objects.requireNonNull(marker.getSnippet()).isEmpty()) {
                        divider.setVisibility(View.GONE);
                        description.setVisibility(View.GONE);
                    } else {
                        divider.setVisibility(View.VISIBLE);
                        description.setText(marker.getSnippet());
                    }

                    return view;
                }
            });

            mDeliveryPresenter.getPolygons();

            // The my-location layer is enabled only when both fine and coarse permissions are
            // already granted; otherwise both are requested and onRequestPermissionsResult
            // finishes the job.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST);
            }
        });
    }

    /**
     * Centres the map on the client's last known place, once the map is there.
     */
    @Override
    public void setUserLocation(Location location) {
        // Keeps the current zoom, unlike moveCamera below, which always zooms to 11.
        if (mMap != null && location != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    public void drawPolygon(List<DeliveryZoneByCity> deliveryZones) {
        // Expects mMap to be set, which holds because getPolygons is only requested inside the
        // map-ready callback.
        for (DeliveryZoneByCity deliveryZone : deliveryZones) {
            ArrayList<LatLng> polygons = new ArrayList<>();
            for (List<Double> floats : deliveryZone.getCoordinates()) {
                // Each coordinate pair is read as latitude at index 0 and longitude at index 1.
                polygons.add(new LatLng(floats.get(0), floats.get(1)));
            }

            int fillColor = getColor(deliveryZone.getFillColor(), deliveryZone.getFillOpacity());
            int strokeColor = getColor(deliveryZone.getStrokeColor(), deliveryZone.getStrokeOpacity());

            PolygonOptions polygonOptions = new PolygonOptions()
                    .addAll(polygons)
                    .fillColor(fillColor)
                    .strokeColor(strokeColor)
                    .strokeWidth(deliveryZone.getStrokeWidth())
                    .clickable(true);

            // The zone id tag is what later pairs this polygon with its marker.
            mMap.addPolygon(polygonOptions).setTag(deliveryZone.getId());

            String currency = mApplicationSettings.getCurrency();

            boolean freeDelivery = deliveryZone.isFreeDelivery();
            // Keeps only the whole part of the amount, so "500.00" becomes "500" followed by the
            // currency.
            String orderAmount = deliveryZone.getMinAmountOrderSum().split("\\.")[0] + " " + currency;
            String deliveryAmount = deliveryZone.getDeliveryAmount().split("\\.")[0] + " " + currency;
            int deliveryTime = deliveryZone.getDeliveryTimeInMinutes();

            String markerTitle = freeDelivery ?
                    String.format(getString(R.string.delivery_zone_info_title), orderAmount) :
                    String.format(getString(R.string.delivery_zone_paid_delivery), deliveryAmount);

            // Integer division gives the lower time bound, so a 45-minute zone shows 22 and 45.
            String markerDescription = freeDelivery ?
                    String.format(getString(R.string.delivery_zone_info_snippet),
                            deliveryTime / 2, deliveryTime, deliveryAmount, orderAmount
                    ) : "";

            // Invisible 1x1 marker at the zone centre, used only to show the info window
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(getCenterPolygon(polygons))
                    .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
                    .title(markerTitle)
                    .snippet(markerDescription)
            );

            if (marker != null) marker.setTag(deliveryZone.getId());
            mMarkers.add(marker);
        }
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        for (Marker marker : mMarkers) {
            // Tags are compared by reference, and the loop stops at the first marker that matches.
            if (polygon.getTag() == marker.getTag()) {
                // Centres on the average of the polygon's vertices at zoom 11 before opening the
                // info window.
                moveCamera(getCenterPolygon(polygon.getPoints()));
                marker.showInfoWindow();
                break;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        moveCamera(marker.getPosition());
        // Returning false lets the map also run its default marker behaviour, which opens the info
        // window.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, the fine-location permission, is checked.
        if (requestCode == PERMISSIONS_REQUEST &&
                grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs each activity lifecycle event forwarded to it; the null check skips
        // forwarding when the view is not bound.
        if (mMapView != null) mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) mMapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null) mMapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) mMapView.onDestroy();
    }

    private void moveCamera(LatLng latLng) {
        // Animates rather than jumps, and always uses zoom 11.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));
    }

    // Turns #RRGGBBAA into #AARRGGBB, otherwise prefixes an alpha taken from the opacity
    private int getColor(String color, float opacity) {
        // A nine-character "#FF000080" has its last two digits moved to the front, giving
        // "#80FF0000".
        if (color.length() == 9) {
            String rgb = color.substring(1, 7);
            String newColor = color.substring(7, 9) + rgb;
            return Color.parseColor("#" + newColor);
        }

        // Alpha is capped at hex 99 once opacity passes 0.6; for opacity 0.4, 0.4*255 = 102 gives
        // "66", so "#00FF00" becomes "#6600FF00".
        String colorOpacity = opacity > 0.6 ? "99" : String.format("%02x", (int) (opacity * 255));
        String newColor = colorOpacity + color.replaceFirst("#", "");
        return Color.parseColor("#" + newColor);
    }

    /**
     * Averages the vertices instead of computing an area centroid: the square (0,0), (0,2), (2,2),
     * (2,0) gives (1,1).
     */
    private LatLng getCenterPolygon(List<LatLng> polygons) {
        double[] centroid = {0.0, 0.0};

        for (int i = 0; i < polygons.size(); i++) {
            centroid[0] += polygons.get(i).latitude;
            centroid[1] += polygons.get(i).longitude;
        }

        int totalPoints = polygons.size();
        centroid[0] = centroid[0] / totalPoints;
        centroid[1] = centroid[1] / totalPoints;

        return new LatLng(centroid[0], centroid[1]);
    }
}
