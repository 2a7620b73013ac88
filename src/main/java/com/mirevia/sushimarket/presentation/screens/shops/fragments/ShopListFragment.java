/*
 * Shows the pickup stores as a list, which the activity swaps with the map through the shared
 * IShopFragment calls. getInstance hands over the presenter, the pick flags and the first data.
 * The presenter then pushes updateData, setSearchText, showLoading and failLoad, and each of these
 * keeps its state in fields or in the adapter, so a view built later still shows it. User input
 * flows the other way: search text, retries, store picks and map switches all go to the presenter,
 * and each is skipped while the presenter is null.
 */
package com.mirevia.sushimarket.presentation.screens.shops.fragments;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.schemas.StoreOutput;
import com.mirevia.sushimarket.databinding.FragmentShopsListBinding;
import com.mirevia.sushimarket.presentation.adapters.ShopAdapter;
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration;
import com.mirevia.sushimarket.presentation.base.BaseBindingFragment;
import com.mirevia.sushimarket.presentation.screens.shops.ShopsActivity;
import com.mirevia.sushimarket.presentation.screens.shops.ShopsPresenter;
import com.mirevia.sushimarket.services.LocationService;
import com.mirevia.sushimarket.utils.KeyboardHelper;
import com.mirevia.sushimarket.utils.UiUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The pickup stores as a searchable list, nearest first; a row opens the store on the map, its
 * button picks the store through the presenter.
 */
public class ShopListFragment extends BaseBindingFragment<FragmentShopsListBinding>
        implements ShopsActivity.IShopFragment {
    @Inject
    LocationService locationService;

    private ShopsPresenter presenter;
    /**
     * These flags are set only in getInstance and are passed unchanged to the presenter with each
     * store pick.
     */
    private boolean isCloseAfterPick = false;
    private boolean isChangingDeliveryMethod = false;
    private boolean isValidationRequired = false;
    /**
     * The adapter is created with the fragment, so the retained instance keeps its data and
     * location across view rebuilds.
     */
    private final ShopAdapter shopAdapter = new ShopAdapter();
    /**
     * Both states are kept while the fragment has no view, so onViewCreated shows them again.
     */
    private boolean failLoad = false;
    private boolean isLoading = false;

    public ShopListFragment() {
        super(FragmentShopsListBinding::inflate);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The presenter and flags are set in getInstance, not as arguments, so only a retained
        // instance keeps them across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is tied to the view lifecycle and shown from RESUMED, so it goes away with
        // the view and is not added twice when the view is rebuilt.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.map_menu, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // The map item passes no store. Returning false leaves the item unconsumed for
                // other handlers.
                if (menuItem.getItemId() == R.id.go_to_map) {
                    switchFragment(null);
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        FragmentShopsListBinding binding = requireBinding();
        // A tap anywhere on the collapsed search view expands it, not only a tap on its icon.
        binding.activityShopsSearchSearchView.setOnClickListener(
                v -> binding.activityShopsSearchSearchView.setIconified(false));
        // Closing the search restores the full list; false keeps the SearchView's own collapse.
        binding.activityShopsSearchSearchView.setOnCloseListener(() -> {
            if (presenter != null) {
                presenter.setSearchedText(null);
            }
            return false;
        });
        enableQueryTextListener();

        shopAdapter.setOnClickListener(new ShopAdapter.OnShopPressedListener() {
            @Override
            public void onStoreViewClicked(@NonNull StoreOutput store) {
                // A row tap switches to the map with this store.
                switchFragment(store);
            }

            @Override
            public void onUserPickupStoreSelected(@NonNull StoreOutput store) {
                if (presenter != null) {
                    // The pick button sends the store together with the flags from getInstance.
                    presenter.onUserPickupShopSelected(store, isCloseAfterPick,
                            isChangingDeliveryMethod, isValidationRequired);
                }
            }
        });
        RecyclerView recyclerView = binding.activityShopsShopList;
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(shopAdapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // With change animations off, rows are not cross-faded when the adapter rebinds them.
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Rows are 8 dp apart, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(
                UiUtils.convertDpToPixels(view.getContext(), 8)));

        // The error and the empty text both retry the load.
        binding.activityShopsShopListFailLoad.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.getShops();
            }
        });
        binding.activityShopsShopListIsEmpty.setOnClickListener(v -> {
            if (presenter != null) {
                presenter.getShops();
            }
        });
        // Replays the state saved while there was no view: first the loader, then the error if the
        // last load failed.
        showLoading(isLoading);
        if (failLoad) {
            failLoad();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getView() != null) {
            // Hides any keyboard the search field opened once the fragment leaves the screen.
            KeyboardHelper.INSTANCE.hideKeyboard(getContext(), getView());
        }
    }

    private void enableQueryTextListener() {
        requireBinding().activityShopsSearchSearchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submitting only drops focus, since filtering already follows each
                        // change. Returning false lets the SearchView run its default submit
                        // handling.
                        requireBinding().activityShopsSearchSearchView.clearFocus();
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (presenter != null) {
                            // Every change goes to the presenter, including clearing the field to
                            // an empty string.
                            presenter.setSearchedText(newText);
                        }
                        return false;
                    }
                });
    }

    /**
     * The adapter takes the data even without a view, so a view created later shows it.
     */
    @Override
    public void updateData(List<StoreOutput> shops, StoreOutput userPickUpShop, Location location) {
        // Null and empty lists are treated alike: the adapter gets an empty list and the empty
        // text is shown instead of the container.
        boolean isEmpty = shops == null || shops.isEmpty();
        failLoad = false;
        shopAdapter.setMyLocation(location);
        // A copy is handed over, so later changes to the caller's list don't reach the adapter.
        shopAdapter.setData(isEmpty ? new ArrayList<>() : new ArrayList<>(shops));

        FragmentShopsListBinding binding = getBinding();
        // Visibilities are set only while attached with a view; without one, only the adapter and
        // failLoad change.
        if (isAdded() && binding != null) {
            binding.activityShopsContainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            binding.activityShopsShopListIsEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            binding.activityShopsShopListFailLoad.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchText(List<StoreOutput> shops, String text, Location location) {
        // An empty query shows the whole given list with the new location and leaves the search
        // view untouched.
        if (TextUtils.isEmpty(text)) {
            shopAdapter.setMyLocation(location);
            shopAdapter.setData(new ArrayList<>(shops));
            return;
        }
        FragmentShopsListBinding binding = getBinding();
        if (binding != null) {
            // Without its listener, restoring the query starts no new search.
            binding.activityShopsSearchSearchView.setOnQueryTextListener(null);
            binding.activityShopsSearchSearchView.setQuery(text, false);
            enableQueryTextListener();
            // Opening the search view makes the restored text visible.
            binding.activityShopsSearchSearchView.setIconified(false);
        }
        // A store matches when its name, address or place holds the text, ignoring case.
        String query = text.toLowerCase(Locale.getDefault());
        // The matches keep the order of shops. For example, the query "Lenin" becomes "lenin" and
        // matches an address "ul. Lenina 5". The adapter location is not updated on this path, so
        // distances use the last location set.
        List<StoreOutput> filteredShops = new LinkedList<>();
        for (StoreOutput shop : shops) {
            if (contains(shop.getName(), query) || contains(shop.getAddress(), query)
                    || contains(shop.getPlace(), query)) {
                filteredShops.add(shop);
            }
        }
        shopAdapter.setData(filteredShops);
    }

    private static boolean contains(String value, String query) {
        // A null field never matches. Both sides are lowercased with the device locale, so
        // matching follows that locale's case rules.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }

    @Override
    public void switchFragment(StoreOutput userPickUpShop) {
        // The failure is handed on, so the map shows the same state.
        if (presenter != null) {
            presenter.showFragment(ShopsActivity.ShowingFragment.MAP, userPickUpShop, failLoad);
        }
    }

    @Override
    public void failLoad() {
        // The flag is set even without a view, so onViewCreated can show the error later and
        // switchFragment can hand it to the map.
        failLoad = true;
        FragmentShopsListBinding binding = getBinding();
        if (isAdded() && binding != null) {
            binding.activityShopsContainer.setVisibility(View.GONE);
            binding.activityShopsShopListIsEmpty.setVisibility(View.GONE);
            binding.activityShopsShopListFailLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean isShowLoader) {
        // Stored first, so a view created later starts in the same loader state.
        isLoading = isShowLoader;
        FragmentShopsListBinding binding = getBinding();
        if (binding != null) {
            // The shimmer is stopped as well as hidden, so it does not keep animating while gone.
            binding.shimmerView.setVisibility(isShowLoader ? View.VISIBLE : View.GONE);
            if (isShowLoader) {
                binding.shimmerView.startShimmer();
            } else {
                binding.shimmerView.stopShimmer();
            }
        }
    }

    @Override
    public void updateUserStoreButton(StoreOutput store) {
        // A null store keeps the selection shown.
        if (isAdded() && store != null) {
            // Only while attached is the store passed to the adapter as its selected store.
            shopAdapter.setSelectedStore(store);
        }
    }

    /**
     * The fields are set before any view exists, and data goes straight to the adapter, so the
     * first layout already shows it. If presenter is null, every callback to it is skipped.
     */
    public static Fragment getInstance(ShopsPresenter presenter,
                                       List<StoreOutput> data,
                                       boolean isCloseAfterPick,
                                       boolean isChangingDeliveryMethod,
                                       boolean isValidationRequired) {
        ShopListFragment fragment = new ShopListFragment();
        fragment.presenter = presenter;
        fragment.isCloseAfterPick = isCloseAfterPick;
        fragment.isChangingDeliveryMethod = isChangingDeliveryMethod;
        fragment.isValidationRequired = isValidationRequired;
        fragment.shopAdapter.setData(data);
        return fragment;
    }
}
