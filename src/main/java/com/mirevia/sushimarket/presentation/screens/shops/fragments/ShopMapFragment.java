/*
 * Shows the pickup stores on a map and lets the user inspect and pick one, as the map half of the
 * IShopFragment pair that the activity switches between. getInstance supplies the presenter, the
 * stores and the pick flags, and onCreate injects the settings. onViewCreated starts the map
 * asynchronously, and once it is ready createMarkers draws the stores. Later, updateData and
 * permission answers redraw the markers, and a marker tap selects a store and fills its card
 * through showStore. The card's button sends the pick back to the presenter. The map view is
 * driven by hand from each fragment lifecycle callback, and the map and marker references are
 * dropped with the view.
 */
package com.mirevia.sushimarket.presentation.screens.shops.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.extensions.ContextKt;
import com.mirevia.sushimarket.core.extensions.StoreKt;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.databinding.FragmentShopsMapBinding;
import com.mirevia.sushimarket.di.modules.services.LocationServiceModule;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.presentation.adapters.WorkingTimeAdapter;
import com.mirevia.sushimarket.presentation.base.BaseBindingFragment;
import com.mirevia.sushimarket.presentation.screens.shops.DaggerShopsComponent;
import com.mirevia.sushimarket.presentation.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.presentation.screens.shops.ShopsPresenter;
import com.mirevia.sushimarket.utils.WorkingTimeHelper;
import com.mirevia.sushimarket.viewa.maps.SomeLatLngBoundsImpl;
import com.mirevia.sushimarket.views.maps.SomeCameraUpdate;
import com.mirevia.sushimarket.views.maps.SomeMap;
import com.mirevia.sushimarket.views.maps.marker.SomeMarker;
import com.mirevia.sushimarket.views.maps.marker.SomeMarkerOptions;
import com.mirevia.sushimarket.views.maps.model.SomeLocation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The pickup stores on the map: one marker per store, the selected one tinted and on top, and a
 * card for the store last chosen with its pick button.
 */
public class ShopMapFragment extends BaseBindingFragment<FragmentShopsMapBinding>
        implements ShopsActivity.IShopFragment {

    /**
     * This request code matches the answer in onRequestPermissionsResult to this fragment's
     * location request.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    /**
     * Camera zoom used when a preselected store is centred in createMarkers.
     */
    private static final float MAP_SCALE_SELECTED_SHOP = 14;

    /**
     * Read in updateUserStoreButton to tell whether the shown store is already the user's pickup
     * store.
     */
    @Inject
    ApplicationSettings applicationSettings;

    /**
     * Set only in getInstance and called without a guard, so it must be set before switchFragment
     * runs or a pick button is tapped.
     */
    private ShopsPresenter presenter;
    /**
     * Passed unchanged to the presenter with each pick from the card.
     */
    private boolean isCloseAfterPick = false;
    private boolean isChangingDeliveryMethod = false;
    private boolean isValidationRequired = false;
    /**
     * Handed to the list in switchFragment; updateData resets it.
     */
    private boolean failLoad = false;
    /**
     * Kept while the fragment has no view, so onViewCreated shows the loader again.
     */
    private boolean isLoading = false;

    /**
     * The stores to mark. getInstance and updateData replace this list, and showStore looks stores
     * up in it by id.
     */
    private List<StoreOutput> data;
    /**
     * The store from the presenter, which gets the highlight, the card and a centred camera. When
     * it is null, the camera fits all stores.
     */
    private StoreOutput selectedStore;
    /**
     * The origin for the card's distance; updateData replaces it only when given a non-null
     * location.
     */
    private Location myLocation;

    /**
     * Set when getMapAsync delivers the map and cleared in onDestroyView; createMarkers does
     * nothing while it is null.
     */
    private SomeMap map;
    /**
     * The highlighted marker. Its snippet holds the store id, which lets a redraw find the
     * selection again after map.clear.
     */
    private SomeMarker currentSelectMarker;
    /**
     * The tinted icon, built once by getSelectMarker and reused by every later selection and
     * redraw.
     */
    private Bitmap selectMarker;

    public ShopMapFragment() {
        super(FragmentShopsMapBinding::inflate);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getInstance keeps the presenter and data in fields, so the instance is retained.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills applicationSettings; updateUserStoreButton does nothing while it is null.
        DaggerShopsComponent.builder()
                .locationServiceModule(new LocationServiceModule(getActivity()))
                .appComponent(Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Distances are measured from here until updateData brings a location.
        if (myLocation == null) {
            myLocation = new Location("");
        }

        FragmentShopsMapBinding binding = requireBinding();
        // The MapView gets its own create call with the saved state before getMapAsync; the
        // lifecycle forwards below keep it in step with the fragment.
        binding.mapView.onCreate(savedInstanceState);
        Function1<SomeMap, Unit> onMapReady = someMap -> {
            map = someMap;
            map.setUiSettings(false, null, null, null, null);
            map.setOnMarkerClickListener(this::onMarkerClick);
            // Markers can only be drawn once the map exists, so data that arrived earlier is drawn
            // here.
            createMarkers();

            // Without either location permission, the user is asked. The answer comes to
            // onRequestPermissionsResult, which turns the my-location layer on if access was
            // granted.
            if (!hasLocationPermission()) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSIONS_REQUEST);
            } else {
                map.setMyLocationEnabled(true);
            }
            return Unit.INSTANCE;
        };
        binding.mapView.getMapAsync(onMapReady);
        // Replays the loader state saved while there was no view.
        showLoading(isLoading);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each forward to the MapView checks the binding, because getBinding can return null.
        if (getBinding() != null) {
            getBinding().mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBinding() != null) {
            getBinding().mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getBinding() != null) {
            getBinding().mapView.onPause();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (getBinding() != null) {
            getBinding().mapView.onLowMemory();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getBinding() != null) {
            getBinding().mapView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // The binding is dropped in super.onDestroyView, and the map goes with its view.
        if (getBinding() != null) {
            getBinding().mapView.onDestroy();
        }
        // Both belonged to the destroyed view. Once map is null, createMarkers waits until a new
        // view delivers a new map.
        map = null;
        currentSelectMarker = null;
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The markers are drawn again on any answer, granted or not.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.length > 0) {
            if (map != null && hasLocationPermission()) {
                map.setMyLocationEnabled(true);
            }
            createMarkers();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.shop_list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // No store is passed to the list. Returning false leaves the item unconsumed for other
        // handlers.
        if (menuItem.getItemId() == R.id.go_to_list) {
            switchFragment(null);
        }
        return false;
    }

    @Override
    public void updateData(List<StoreOutput> shops, StoreOutput userPickUpShop, Location location) {
        // A fresh result clears the failure, so a later switch to the list doesn't show the error.
        failLoad = false;
        data = shops;
        // A null location keeps the last known one.
        if (location != null) {
            myLocation = location;
        }
        selectedStore = userPickUpShop;
        // Redraws only once the map is ready; before that, onMapReady draws this data.
        createMarkers();
    }

    @Override
    public void setSearchText(List<StoreOutput> shops, String text, Location location) {
    }

    @Override
    public void switchFragment(StoreOutput userPickUpShop) {
        // Hands the load failure to the list, which has an error view; this fragment shows none.
        presenter.showFragment(ShopsActivity.ShowingFragment.LIST, userPickUpShop, failLoad);
    }

    @Override
    public void failLoad() {
        // Only recorded. The map keeps any markers it already has.
        failLoad = true;
    }

    @Override
    public void showLoading(boolean isShowLoader) {
        isLoading = isShowLoader;
        if (getBinding() != null) {
            // The flag is kept so that a view created later shows the same progress state.
            getBinding().progressBar.setVisibility(isShowLoader ? View.VISIBLE : View.GONE);
        }
    }

    /** Either fine or coarse location is enough for the my-location layer. */
    private boolean hasLocationPermission() {
        return PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws every store again. Nothing happens while detached, before the map is ready or without
     * stores, so the old markers stay then.
     */
    private void createMarkers() {
        if (getActivity() == null || map == null || data == null || data.isEmpty()) {
            return;
        }
        // clear removes every marker; the selection is found again by store id.
        String currentSelectId = currentSelectMarker != null ? currentSelectMarker.getSnippet() : null;
        currentSelectMarker = null;
        map.clear();

        // The plain icon is built once per redraw and shared by every unselected marker.
        Bitmap icon = ContextKt.generateBitmapFromVectorResource(requireContext(), R.drawable.ic_marker);
        List<SomeLocation> locations = new ArrayList<>();
        boolean hasSelect = false;
        for (StoreOutput store : data) {
            SomeLocation coordinates = new SomeLocation(store.getLatitude(), store.getLongitude());
            locations.add(coordinates);
            // The snippet carries the store id, which onMarkerClick and the next redraw read back.
            SomeMarker marker = map.addMarker(new SomeMarkerOptions("", store.get_id(), icon, coordinates));
            // Plain markers sit at z 5 and the selected one at 10, on top.
            marker.setZIndex(5);

            // The presenter's store wins: its marker is highlighted and its card opened.
            // Otherwise, the marker highlighted before the redraw is highlighted again without
            // reopening its card.
            if (selectedStore != null && store.get_id().equals(selectedStore.get_id())) {
                hasSelect = true;
                select(marker);
                showStore(store.get_id());
            } else if (!TextUtils.isEmpty(currentSelectId) && currentSelectId.equals(store.get_id())) {
                select(marker);
            }
        }

        if (!hasSelect) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The padding is a fifth of the shorter screen side.
            int padding = (int) (Math.min(width, height) * 0.2);
            // For example, on a 1080 x 2340 px screen the padding is 216 px, and the camera fits
            // every store's point inside what remains.
            map.moveCamera(new SomeCameraUpdate(new SomeLatLngBoundsImpl().forLocations(locations), width, height, padding));
        } else {
            // Centres on the selected store at zoom 14 instead of fitting all the stores.
            map.moveCamera(new SomeCameraUpdate(
                    new SomeLocation(selectedStore.getLatitude(), selectedStore.getLongitude()), MAP_SCALE_SELECTED_SHOP));
        }
    }

    /**
     * Tints, raises and remembers the marker. The icon stays as it is if getSelectMarker returns
     * null while detached.
     */
    private void select(SomeMarker marker) {
        currentSelectMarker = marker;
        Bitmap bitmap = getSelectMarker();
        if (bitmap != null) {
            currentSelectMarker.setIcon(bitmap);
        }
        currentSelectMarker.setZIndex(10);
    }

    /**
     * A tap on the selected marker changes nothing; the one selected before gets its plain icon
     * back. False keeps the map's own handling of the tap.
     */
    private boolean onMarkerClick(SomeMarker marker) {
        if (marker != null && (currentSelectMarker == null
                || !marker.getSnippet().equals(currentSelectMarker.getSnippet()))) {
            if (currentSelectMarker != null) {
                // The previously selected marker goes back to the plain icon and z 5, below the
                // new selection.
                currentSelectMarker.setIcon(R.drawable.ic_marker);
                currentSelectMarker.setZIndex(5);
            }
            select(marker);
            // The card is filled from the store whose id the marker's snippet holds.
            showStore(marker.getSnippet());
        }
        return false;
    }

    /**
     * Fills and shows the card of the store with this id; hides it when nothing matches.
     */
    private void showStore(String shopId) {
        FragmentShopsMapBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        if (getActivity() != null && !TextUtils.isEmpty(shopId) && data != null) {
            for (StoreOutput store : data) {
                if (store != null && shopId.equals(store.get_id())) {
                    binding.fragmentShopsMapInfoAddress.setText(store.getAddress());

                    Location location = new Location("");
                    location.setLongitude(store.getLongitude());
                    location.setLatitude(store.getLatitude());
                    if (myLocation == null) {
                        myLocation = new Location("");
                    }
                    // distanceTo returns metres, and dividing by 1000 gives kilometres; for
                    // example, 2350 m becomes 2.35 before formatting.
                    double distance = myLocation.distanceTo(location) / 1000f;
                    if (distance >= 0) {
                        binding.fragmentShopsMapInfoDistance.setVisibility(View.VISIBLE);
                        binding.fragmentShopsMapInfoDistance.setText(getString(R.string.activity_shops_distance, distance));
                    } else {
                        binding.fragmentShopsMapInfoDistance.setVisibility(View.GONE);
                    }

                    // The details are the name, followed by the place on its own line when it has
                    // one.
                    StringBuilder details = new StringBuilder(store.getName());
                    if (!TextUtils.isEmpty(store.getPlace())) {
                        details.append("\n").append(store.getPlace());
                    }
                    binding.fragmentShopsMapInfoDetails.setText(details);

                    // Each selection zooms one level further in.
                    map.animateCamera(new SomeCameraUpdate(
                            new SomeLocation(store.getLatitude(), store.getLongitude()), map.getZoom() + 1));

                    binding.fragmentShopsMapInfoBuildUpRout.setOnClickListener(v -> {
                        // Builds a Google Maps directions link to the store's coordinates; any app
                        // that handles the link may open it.
                        Uri uri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination="
                                + store.getLatitude() + "," + store.getLongitude());
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Started only when an app can show the route.
                        if (mapIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                            startActivity(mapIntent);
                        }
                    });

                    binding.fragmentShopsMapInfo.setVisibility(View.VISIBLE);

                    // Opens or closes the week's hours; the arrow shows the new state.
                    binding.shopOpeningContainer.setOnClickListener(v -> {
                        Drawable drawable;
                        if (binding.workTimeExpandableContainer.isExpanded()) {
                            binding.workTimeExpandableContainer.collapse();
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_bottom);
                        } else {
                            binding.workTimeExpandableContainer.expand();
                            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_top);
                        }
                        // setCompoundDrawables needs bounds, so the intrinsic size is set first.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        binding.shopOpeningStatus.setCompoundDrawables(null, null, drawable, null);
                    });

                    // The light is green while the store is open and uses the primary colour while
                    // it is closed.
                    binding.shopOpeningStatusLight.setColorFilter(ContextCompat.getColor(requireContext(),
                            store.getWorkingNow() ? R.color.color_variant_green : R.color.color_primary));
                    // A closed store shows "closed", ".\n" and its hours; an open one its hours.
                    String shopStatus = !store.getWorkingNow() ? getString(R.string.store_closed) : "";
                    String shopTime = store.getWorkingTimeDesc();
                    String statusSplitter = !TextUtils.isEmpty(shopStatus) && !TextUtils.isEmpty(shopTime) ? ".\n" : "";
                    binding.shopOpeningStatus.setText(shopStatus + statusSplitter + shopTime);
                    binding.workingTime.setLayoutManager(new LinearLayoutManager(requireContext()));
                    // The expandable list gets one row per weekday from WorkingTimeHelper, fed
                    // with getWorkingTimesDefault of the migrated store.
                    binding.workingTime.setAdapter(new WorkingTimeAdapter(WorkingTimeHelper.INSTANCE.getPairWeekdaysWorkingTimes(
                            requireContext(), StoreKt.getWorkingTimesDefault(store.migrateToStore()))));

                    // Sets up the pick button for this store. The return skips hiding the card
                    // below.
                    updateUserStoreButton(store);
                    return;
                }
            }
        }
        // Reached when the fragment is detached, the id is empty, there is no data or no store has
        // this id.
        binding.fragmentShopsMapInfo.setVisibility(View.GONE);
    }

    @Override
    public void updateUserStoreButton(StoreOutput store) {
        FragmentShopsMapBinding binding = getBinding();
        if (applicationSettings == null || binding == null || store == null) {
            return;
        }
        // The saved pickup store decides whether this store shows as already picked.
        StoreOutput userPickupStore = applicationSettings.getUserPickupStore();
        // The listener is replaced on each call, so the button picks the store whose card is open.
        binding.pickShopButton.setOnClickListener(v -> presenter.onUserPickupShopSelected(
                store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired));
        // Stores are compared by id, not by object identity.
        if (userPickupStore != null && store.get_id().equals(userPickupStore.get_id())) {
            binding.pickShopButton.setText(getString(R.string.button_picked));
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.check_green_s);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.pickShopButton.setCompoundDrawables(drawable, null, null, null);
        } else {
            binding.pickShopButton.setText(getString(R.string.button_pick));
            binding.pickShopButton.setCompoundDrawables(null, null, null, null);
        }

        // A null isOnStop counts as available.
        if (store.getIsOnStop() != null && store.getIsOnStop()) {
            binding.shopUnavailableLabel.setVisibility(View.VISIBLE);
            // The unavailable label also forwards the pick, with the same flags as the button.
            binding.shopUnavailableLabel.setOnClickListener(v -> presenter.onUserPickupShopSelected(
                    store, isCloseAfterPick, isChangingDeliveryMethod, isValidationRequired));
        } else {
            binding.shopUnavailableLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The marker icon tinted for the selected store, built once; null while detached.
     */
    private Bitmap getSelectMarker() {
        // Built lazily and only while attached; later calls return the cached bitmap, even after
        // the view is rebuilt.
        if (selectMarker == null && getContext() != null) {
            selectMarker = ContextKt.generateBitmapFromVectorResource(requireContext(), R.drawable.ic_marker);
            Paint paint = new Paint();
            // SRC_IN keeps the shape and replaces its colour.
            paint.setColorFilter(new PorterDuffColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.color_primary_black), PorterDuff.Mode.SRC_IN));
            // Drawing the bitmap onto itself through the filter tints it in place.
            new Canvas(selectMarker).drawBitmap(selectMarker, 0, 0, paint);
        }
        return selectMarker;
    }

    /**
     * The options menu is on, so the "go to list" item shows.
     */
    public static Fragment getInstance(ShopsPresenter presenter,
                                       List<StoreOutput> data,
                                       boolean isCloseAfterPick,
                                       boolean isChangingDeliveryMethod,
                                       boolean isValidationRequired) {
        ShopMapFragment fragment = new ShopMapFragment();
        fragment.presenter = presenter;
        // The data is only kept here, and the markers appear once the map is ready.
        fragment.data = data;
        fragment.setHasOptionsMenu(true);
        fragment.isCloseAfterPick = isCloseAfterPick;
        fragment.isChangingDeliveryMethod = isChangingDeliveryMethod;
        fragment.isValidationRequired = isValidationRequired;
        return fragment;
    }
}
