/*
 * Shows pickup stores as markers on a Google Maps view and, for the selected marker, fills an info
 * card with the store's address, distance, opening hours and a pick button. Store data arrives
 * through getInstance/setData or updateData, which keep the array and call createMarkers. That
 * method draws only once the map (set asynchronously in onViewCreated) and a non-empty array both
 * exist, so whichever arrives last triggers the drawing. Marker clicks and createMarkers both lead
 * to showStore, which finds the store by the id kept in each marker's snippet and then calls
 * updateUserStoreButton. The map view's lifecycle is forwarded from the fragment's own callbacks.
 */
package com.mirevia.sushimarket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.application.builder.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.core.extensions.StoreKt;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.adapters.WorkingTimeAdapter;
import com.mirevia.sushimarket.screens.shops.DaggerShopsComponent;
import com.mirevia.sushimarket.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.screens.shops.ShopsComponent;
import com.mirevia.sushimarket.screens.shops.ShopsPresenter;
import com.mirevia.sushimarket.utils.WorkingTimeHelper;

import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ShopMapFragment extends Fragment implements ShopsActivity.IShopFragment, GoogleMap.OnMarkerClickListener {

    /**
     * Request code matched in onRequestPermissionsResult for the location permission dialog.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    /**
     * Zoom level used when the camera centres on a store that was preselected through updateData.
     */
    private static final int MAP_SCALE_SELECTED_SHOP = 14;

    /**
     * Set by failLoad() and cleared by updateData; passed on to the presenter when switching to
     * the list view.
     */
    private boolean failLoad = false;
    /**
     * Set only through getInstance and forwarded unchanged to onUserPickupShopSelected by every
     * pick listener.
     */
    private boolean isCloseAfterPick = false, isChangingDeliveryMethod = false, isValidationRequired = false;

    private GoogleMap mMap;
    private FragmentActivity mActivity;

    private TextView mAddress;
    private TextView mDistance;
    private TextView mDetails;
    private TextView mEntrance;

    private CardView mInfo;
    private ImageView mBuildUpRout;
    private TextView pickShopButton;
    private TextView shopUnavailableLabel;

    /**
     * Stores shown on the map; when null or empty, createMarkers leaves the map untouched and
     * showStore hides the card.
     */
    private StoreOutput[] mData;

    /**
     * Origin for the distance shown in the card; replaced only by a non-null location from
     * updateData.
     */
    private Location mMyLocation;

    private MapView mMapView;

    private ShopsPresenter mPresenter;

    /**
     * Marker currently drawn with the highlighted icon at z-index 10; every other marker uses the
     * plain icon at z-index 5.
     */
    private Marker mCurrentSelectMarker;
    /**
     * Tinted copy of the marker bitmap, built once by getSelectMarker and reused for every later
     * selection.
     */
    private Bitmap mSelectMarker;

    private ExpandableLayout mWorkTimeExpandable;
    private RecyclerView mWorkingTime;
    private LinearLayout mShopOpeningContainer;
    private TextView mShopOpeningStatus;
    private ImageView mShopOpeningStatusLight;

    /**
     * Filled by ShopMapFragment_MembersInjector through ingest in onCreate; updateUserStoreButton
     * does nothing while it is null.
     */
    @Inject ApplicationSettings mApplicationSettings;


    /**
     * Store to preselect when markers are rebuilt, matched against each store by id.
     */
    private StoreOutput mSelectedStore;

    public void ingest(ShopsComponent component) {
        component.inject(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a FragmentActivity. The reference is needed for
        // permission checks, showStore and getSelectMarker, and is cleared again in onDetach.
        mActivity = (FragmentActivity) context;
        // Keeps this instance across configuration changes, so the presenter, data and flags that
        // getInstance writes straight into fields are not lost.
        setRetainInstance(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the activity gone, showStore hides the card instead of filling it, and
        // getSelectMarker can no longer build the bitmap.
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Placeholder with default coordinates, so until updateData supplies a location, distances
        // are measured from 0,0; a recreated view keeps the location already known.
        if (mMyLocation == null) {
            mMyLocation = new Location("");
        }
        return inflater.inflate(R.layout.fragment_shops_map, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The location module gets the host activity, which is already attached because onCreate
        // follows onAttach.
        ingest(DaggerShopsComponent.builder()
                .locationServiceModule(new LocationServiceModule(getActivity()))
                .appComponent(AppController.getComponent())
                .build());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialising the maps library lets BitmapDescriptorFactory be used by createMarkers and
        // onMarkerClick.
        MapsInitializer.initialize(view.getContext());

        mMapView = view.findViewById(R.id.fragment_shops_map_view);
        // MapView needs each lifecycle step forwarded by hand; this one is paired with onDestroy
        // in onDestroyView.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(googleMap -> {
            mMap = googleMap;
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.setOnMarkerClickListener(this);
            // Draws any data that arrived before the map was ready, since earlier createMarkers
            // calls returned while mMap was null.
            createMarkers();

            // The dialog is shown only when neither fine nor coarse location is granted; either
            // one is enough to enable the my-location layer.
            if ((PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) &&
                    (PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED)) {
                // Requested through the fragment so the result comes back to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST);
            } else {
                mMap.setMyLocationEnabled(true);
            }
        });

        mInfo = view.findViewById(R.id.fragment_shops_map_info);
        mAddress = view.findViewById(R.id.fragment_shops_map_info_address);
        mDistance = view.findViewById(R.id.fragment_shops_map_info_distance);
        mDetails = view.findViewById(R.id.fragment_shops_map_info_details);
        mWorkTimeExpandable = view.findViewById(R.id.work_time_expandable_container);
        mWorkingTime = view.findViewById(R.id.working_time);
        mShopOpeningContainer = view.findViewById(R.id.shop_opening_container);
        mShopOpeningStatus = view.findViewById(R.id.shop_opening_status);
        mShopOpeningStatusLight = view.findViewById(R.id.shop_opening_status_light);
        mEntrance = view.findViewById(R.id.fragment_shops_map_info_entrance);
        mBuildUpRout = view.findViewById(R.id.fragment_shops_map_info_build_up_rout);
        pickShopButton = view.findViewById(R.id.pick_shop_button);
        shopUnavailableLabel = view.findViewById(R.id.shop_unavailable_label);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mMapView is null until onViewCreated runs, so every forwarded lifecycle call is guarded.
        if (mMapView != null)
            mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null)
            mMapView.onLowMemory();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMapView != null)
            mMapView.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    @SuppressLint({"MissingPermission", "SwitchIntDef"})
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // Any single granted entry enables the my-location layer, and the loop stops at
                // the first one.
                if (grantResults != null && grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED && mMap != null) {
                            mMap.setMyLocationEnabled(true);
                            break;
                        }
                    }
                    // Markers are rebuilt whether or not a permission was granted.
                    createMarkers();
                }
            }
        }
    }

    /**
     * Searching has no effect on the map view.
     */
    @Override
    public void setSearchText(List<StoreOutput> shop, String search, Location location) {

    }

    @Override
    public void updateData(List<StoreOutput> shop, StoreOutput selectedStore, Location location) {
        failLoad = false;
        // A null list stores null, so createMarkers keeps whatever markers are already drawn.
        mData = shop != null ? shop.toArray(new StoreOutput[0]) : null;

        if (location != null) {
            mMyLocation = location;
        }

        mSelectedStore = selectedStore;
        // Redraws with the new data and preselection; does nothing until the map is ready.
        createMarkers();
    }

    @Override
    public void failLoad() {
        failLoad = true;
    }

    @Override
    public void switchFragment(StoreOutput store) {
        // Hands over to the list view with the given store, which is null when opened from the
        // menu.
        mPresenter.showFragment(ShopsActivity.ShowingFragment.LIST, store, failLoad);
    }

    /**
     * Rebuilds all markers from mData. An explicit mSelectedStore wins: its marker is highlighted,
     * its card shown and the camera centred on it. Otherwise the store whose id matches the
     * previous highlighted marker's snippet is highlighted again and the camera fits every store.
     * Returns early while the activity, map or data are missing.
     */
    private void createMarkers() {
        if (getActivity() == null) {
            return;
        }
        if (mMap != null) {
            if (mData != null && mData.length > 0) {
                // Clearing removes every old marker, so the old highlighted marker is kept in
                // previousSelect only to read its snippet.
                mMap.clear();

                BitmapDescriptor bitmapIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker);
                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                boolean hasSelect = false;
                Marker previousSelect = mCurrentSelectMarker;

                for (StoreOutput i : mData) {
                    LatLng coordinates = new LatLng(i.getLatitude(), i.getLongitude());
                    builder.include(coordinates);

                    // The snippet carries the store id, which showStore and the re-selection below
                    // use to link a marker back to its store.
                    Marker currentMarker = mMap.addMarker(new MarkerOptions().position(coordinates).snippet(i.get_id()).icon(bitmapIcon));
                    if (currentMarker != null) {
                        currentMarker.setZIndex(5);
                    }

                    // Matching by id rather than by object, so a store from a fresh list still
                    // counts as selected.
                    if (mSelectedStore != null && i.get_id().equals(mSelectedStore.get_id())) {
                        hasSelect = true;
                        mCurrentSelectMarker = currentMarker;
                        Bitmap mSelectMarker = getSelectMarker();
                        if (mSelectMarker != null) {
                            mCurrentSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(mSelectMarker));
                        }
                        mCurrentSelectMarker.setZIndex(10);
                        showStore(i.get_id());

                    } else if (previousSelect != null
                            && !TextUtils.isEmpty(previousSelect.getSnippet())
                            && previousSelect.getSnippet().equals(i.get_id())) {
                        // Keeps the highlight on the same store after a rebuild, but the card is
                        // not refreshed and the camera still fits all stores.
                        mCurrentSelectMarker = currentMarker;
                        mCurrentSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getSelectMarker()));
                        mCurrentSelectMarker.setZIndex(10);

                    } else if (mCurrentSelectMarker == previousSelect) {
                        // Drops the reference to the cleared marker while no new marker has been
                        // chosen yet. With stores A, B, C and B highlighted before, A clears it
                        // and B sets the new marker, which C then leaves alone.
                        mCurrentSelectMarker = null;
                    }
                }

                // The padding is 20% of the shorter screen side, e.g. 1080 x 2340 pixels gives 216
                // pixels of padding around the bounds of all stores.
                if (!hasSelect) {
                    int width = requireActivity().getResources().getDisplayMetrics().widthPixels;
                    int height = requireActivity().getResources().getDisplayMetrics().heightPixels;
                    int padding = (int) (Math.min(width, height) * 0.2);
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding));

                } else {
                    // Sets zoom level 14 first and then centres on the selected store's
                    // coordinates.
                    mMap.moveCamera(CameraUpdateFactory.zoomTo(MAP_SCALE_SELECTED_SHOP));
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mSelectedStore.getLatitude(), mSelectedStore.getLongitude())));
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.shop_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Switches to the list view without a store.
            case R.id.go_to_list:
                switchFragment(null);
                break;
        }
        return false;
    }

    /**
     * Fields are set directly rather than through arguments; setData's createMarkers call does
     * nothing yet because the fragment is not attached.
     */
    public static Fragment getInstance(ShopsPresenter presenter, StoreOutput[] data, boolean isCloseAfterStoreSelect, boolean isChangingDeliveryMethod, boolean isValidationRequired) {
        ShopMapFragment fragment = new ShopMapFragment();
        fragment.mPresenter = presenter;
        fragment.setData(data);
        fragment.setHasOptionsMenu(true);
        fragment.setIsCloseAfterPick(isCloseAfterStoreSelect);
        fragment.setIsChangingDeliveryMethod(isChangingDeliveryMethod);
        fragment.setIsValidationRequired(isValidationRequired);

        return fragment;
    }

    public void setData(StoreOutput[] data) {
        mData = data;
        createMarkers();
    }

    public void setIsCloseAfterPick(boolean isCloseAfterStoreSelect) {
        this.isCloseAfterPick = isCloseAfterStoreSelect;
    }

    public void setIsChangingDeliveryMethod(boolean isChangingDeliveryMethod) {
        this.isChangingDeliveryMethod = isChangingDeliveryMethod;
    }

    private void setIsValidationRequired(boolean isValidationRequired) {
        this.isValidationRequired = isValidationRequired;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A second click on the already highlighted marker changes nothing; otherwise the previous
        // marker gets the plain icon and z-index 5 back.
        if (marker != null && mCurrentSelectMarker != marker) {
            if (mCurrentSelectMarker != null) {
                mCurrentSelectMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
                mCurrentSelectMarker.setZIndex(5);
            }

            mCurrentSelectMarker = marker;
            mCurrentSelectMarker.setIcon(BitmapDescriptorFactory.fromBitmap(getSelectMarker()));
            mCurrentSelectMarker.setZIndex(10);

            showStore(marker.getSnippet());
        }

        // Returning false keeps the map's default marker-click behaviour.
        return false;
    }

    /**
     * Searches mData for the store with this id and fills the card from it. If the activity is
     * gone, the id is empty, or no store matches, control falls through and the card is hidden.
     */
    private void showStore(String shopId) {
        if (mActivity != null && !TextUtils.isEmpty(shopId)) {
            if (mData != null && mData.length > 0) {
                for (StoreOutput i : mData) {
                    if (i != null && shopId.equals(i.get_id())) {
                        mAddress.setText(i.getAddress());

                        Location location = new Location("");
                        location.setLongitude(i.getLongitude());
                        location.setLatitude(i.getLatitude());

                        // Without a known location, distance is measured from a
                        // default-initialised Location.
                        if (mMyLocation == null) {
                            mMyLocation = new Location("");
                        }

                        // distanceTo returns metres, so dividing by 1000 gives kilometres, e.g.
                        // 2500 m shows as 2.5.
                        double distance = mMyLocation.distanceTo(location) / 1000f;

                        if (distance >= 0) {
                            mDistance.setVisibility(View.VISIBLE);
                            mDistance.setText(mActivity.getString(R.string.activity_shops_distance, distance));
                            mDistance.setText(getString(R.string.activity_shops_distance, distance));
                        } else {
                            mDistance.setVisibility(View.GONE);
                        }

                        // The name is on the first line, and the place is added on a second line
                        // only when it is non-empty.
                        StringBuilder details = new StringBuilder();
                        details.append(i.getName());
                        if (!TextUtils.isEmpty(i.getPlace())) {
                            details.append("\n").append(i.getPlace());
                        }
                        mDetails.setText(details);

                        mEntrance.setText(i.getEntrance());

                        // Each time a store is shown, the camera moves to it and zooms in one
                        // level from the current zoom.
                        float zoom = mMap.getCameraPosition().zoom + 1;
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(i.getLatitude(), i.getLongitude()), zoom), null);

                        // Opens directions to the store's coordinates in any app that handles the
                        // view intent; checking resolveActivity skips startActivity when no app
                        // can handle it.
                        mBuildUpRout.setOnClickListener(view -> {

                            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + i.getLatitude() + "," + i.getLongitude());
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

                            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (mapIntent.resolveActivity(mActivity.getPackageManager()) != null) {
                                startActivity(mapIntent);
                            }
                        });

                        mInfo.setVisibility(View.VISIBLE);

                        mShopOpeningContainer.setOnClickListener(view -> {
                            Drawable drawable;
                            //If the work time expandable menu is expanded
                            if (mWorkTimeExpandable.isExpanded()) {
                                //Close the expandable menu
                                mWorkTimeExpandable.collapse();
                                //Use down arrow
                                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bottom);
                            } else {
                                //If the work time expandable menu is collapsed
                                //Open the expandable menu
                                mWorkTimeExpandable.expand();
                                //Use top arrow
                                drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_top);
                            }
                            // setCompoundDrawables uses the drawable's own bounds, so they are set
                            // to the intrinsic size first.
                            int arrowSize = drawable.getIntrinsicHeight();
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), arrowSize);
                            mShopOpeningStatus.setCompoundDrawables(null, null, drawable, null);
                        });

                        // The status light is tinted green when the store is open now and uses the
                        // primary colour otherwise.
                        mShopOpeningStatusLight.setColorFilter(ContextCompat.getColor(requireContext(),
                                i.getWorkingNow() ? R.color.color_variant_green : R.color.color_primary));
                        mShopOpeningStatus.setText(getString(i.getWorkingNow() ? R.string.store_opened : R.string.store_closed) + ". " + i.getWorkingTimeDesc());
                        String shopStatus = !i.getWorkingNow() ? requireContext().getString(R.string.store_closed) : "";
                        String shopTime = i.getWorkingTimeDesc();
                        String statusSplitter = !TextUtils.isEmpty(shopStatus) && !TextUtils.isEmpty(shopTime) ? ".\n" : "";
                        // Replaces the text set above. A closed store shows the closed label, then
                        // a full stop, a line break and the hours; an open store shows only the
                        // hours.
                        mShopOpeningStatus.setText(shopStatus + statusSplitter + shopTime);
                        // Builds the weekday rows from the store's default working times, after
                        // converting it with migrateToStore.
                        WorkingTimeAdapter workingTimeAdapter = new WorkingTimeAdapter(WorkingTimeHelper.INSTANCE.getPairWeekdaysWorkingTimes(requireContext(), StoreKt.getWorkingTimesDefault(i.migrateToStore())));
                        mWorkingTime.setLayoutManager(new LinearLayoutManager(requireContext()));
                        mWorkingTime.setAdapter(workingTimeAdapter);

                        // Returning here stops at the first matching store and skips hiding the
                        // card below.
                        updateUserStoreButton(i);
                        return;
                    }
                }
            }
        }

        mInfo.setVisibility(View.GONE);
    }

    @Override
    public void updateUserStoreButton(StoreOutput shop) {
        if (mApplicationSettings == null) {
            return;
        }

        final StoreOutput userPickupStore = mApplicationSettings.getUserPickupStore();

        if (userPickupStore != null && shop.get_id().equals(userPickupStore.get_id())) {
            pickShopButton.setClickable(false);
            pickShopButton.setFocusable(false);
            pickShopButton.setText(getString(R.string.button_picked));
            pickShopButton.setOnClickListener(view ->
                    mPresenter.onUserPickupShopSelected(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired));
            Drawable drawable = getResources().getDrawable(R.drawable.check_green_s);
            int arrowSize = drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), arrowSize);
            pickShopButton.setCompoundDrawables(drawable, null, null, null);
        } else {
            pickShopButton.setClickable(true);
            pickShopButton.setFocusable(true);
            pickShopButton.setText(getString(R.string.button_pick));
            pickShopButton.setOnClickListener(view ->
                    mPresenter.onUserPickupShopSelected(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired));
            pickShopButton.setCompoundDrawables(null, null, null, null);
        }

        // A null on-stop value counts as available; an unavailable store shows the label, and
        // tapping it also calls the presenter.
        if (shop.getIsOnStop() != null && shop.getIsOnStop()) {
            shopUnavailableLabel.setVisibility(View.VISIBLE);

            shopUnavailableLabel.setOnClickListener(view ->
                    mPresenter.onUserPickupShopSelected(shop, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired));
        } else {
            shopUnavailableLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes the plain marker into a mutable ARGB_8888 copy, because Canvas can only draw into a
     * mutable bitmap. The bitmap is painted onto itself with an SRC_IN filter, so opaque pixels
     * take the dark colour and transparent ones stay clear. Returns null if nothing is cached yet
     * and the activity is detached.
     */
    private Bitmap getSelectMarker() {
        if (mSelectMarker == null && mActivity != null) {
            mSelectMarker = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_marker).copy(Bitmap.Config.ARGB_8888, true);
            if (mActivity != null) {
                Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(mActivity, R.color.color_primary_black), PorterDuff.Mode.SRC_IN));
                Canvas canvas = new Canvas(mSelectMarker);
                canvas.drawBitmap(mSelectMarker, 0, 0, paint);
            }
        }

        return mSelectMarker;
    }
}
