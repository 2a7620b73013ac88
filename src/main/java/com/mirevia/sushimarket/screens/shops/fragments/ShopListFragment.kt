/*
 * Shows a searchable list of stores and forwards the user's actions (picking a pickup store,
 * opening a store or the map, retrying, typing a search) to a ShopsPresenter. The presenter in
 * turn drives the screen through updateData, failLoad, setSearchText and updateUserStoreButton.
 * The presenter and pick flags are set only by getInstance, and the fragment is retained so they
 * survive recreation. A remembered failLoad flag lets the error view be restored when the view is
 * rebuilt, and it is passed along when switching to the map.
 */
package com.mirevia.sushimarket.screens.shops.fragments

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.databinding.FragmentShopsListBinding
import com.mirevia.sushimarket.screens.base.BaseBindingFragment
import com.mirevia.sushimarket.screens.shops.ShopsActivity
import com.mirevia.sushimarket.screens.shops.ShopsPresenter
import com.mirevia.sushimarket.screens.shops.adapters.ShopAdapter
import com.mirevia.sushimarket.services.LocationService
import com.mirevia.sushimarket.utils.KeyboardHelper
import com.mirevia.sushimarket.utils.UiUtils
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject

class ShopListFragment :
    BaseBindingFragment<FragmentShopsListBinding>(FragmentShopsListBinding::inflate),
    ShopsActivity.IShopFragment {
    @Inject
    lateinit var locationService: LocationService
    /**
     * Null unless set by getInstance; every call goes through ?., so without it user actions do
     * nothing.
     */
    private var presenter: ShopsPresenter? = null
    /**
     * These three flags are only passed unchanged to onUserPickupShopSelected.
     */
    private var isCloseAfterPick = false
    private var isValidationRequired = false
    private var isChangingDeliveryMethod = false
    private val shopAdapter = ShopAdapter()
    /**
     * Set by failLoad() and cleared by updateData(); read in onViewCreated and sent to
     * showFragment.
     */
    private var failLoad = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Retaining the instance keeps presenter, flags and adapter across configuration changes,
        // since they are plain fields and not fragment arguments.
        setRetainInstance(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner at RESUMED, so the map item is shown only while this fragment
        // is resumed and is removed with its view; returning false leaves the selection
        // unconsumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.map_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.go_to_map) {
                    switchFragment(null)
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Expands the search field on a click anywhere on it, not only on its icon.
        requireBinding().activityShopsSearchSearchView
            .setOnClickListener { requireBinding().activityShopsSearchSearchView.isIconified = false }

        // Clears the presenter's search text; returning false lets SearchView finish its normal
        // close.
        requireBinding().activityShopsSearchSearchView.setOnCloseListener(SearchView.OnCloseListener {
            presenter?.setSearchedText(null)
            return@OnCloseListener false
        })

        enableQueryTextListener()

        shopAdapter.setOnClickListener(object : ShopAdapter.OnShopPressedListener {
            override fun onUserPickupStoreSelected(store: StoreOutput) {
                presenter?.onUserPickupShopSelected(store, isCloseAfterPick,
                    isChangingDeliveryMethod, isValidationRequired)
            }

            override fun onStoreViewClicked(store: StoreOutput?) {
                if (store != null) {
                    switchFragment(store)
                }
            }
        })
        val recyclerView: RecyclerView = requireBinding().activityShopsShopList
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = shopAdapter
        // Turning off change animations makes rows that rebind in place, such as a newly selected
        // store, redraw without a crossfade.
        val itemAnimator = recyclerView.getItemAnimator() as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
        }
        // An 8 dp gap between rows, converted to pixels for the screen's density.
        recyclerView.addItemDecoration(VerticalSpaceItemDecoration(
            UiUtils.convertDpToPixels(view.context, 8))
        )

        // The error view and the empty view both act as retry buttons.
        requireBinding().activityShopsShopListFailLoad
            .setOnClickListener { v: View? -> presenter?.getShops() }
        requireBinding().activityShopsShopListIsEmpty
            .setOnClickListener { v: View? -> presenter?.getShops() }
        // Re-shows the error state when the view is recreated after a failed load.
        if (failLoad) {
            failLoad()
        }
    }

    override fun onStop() {
        super.onStop()
        // The view can already be null here, so the keyboard is hidden only if it exists.
        view?.let { KeyboardHelper.hideKeyboard(context, it) }
    }

    private fun enableQueryTextListener() {
        requireBinding().activityShopsSearchSearchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Submitting only drops focus; filtering already happens on each change below.
                    requireBinding().activityShopsSearchSearchView.clearFocus()
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    presenter?.setSearchedText(newText)
                    return false
                }
            }
        )
    }

    /**
     * Clears the failure flag and fills the adapter even when detached; visibility changes only
     * while added. An empty list hides the container and shows the empty view, and the fail view
     * is always hidden.
     */
    override fun updateData(data: List<StoreOutput>, store: StoreOutput?, myLocation: Location?) {
        val isEmpty = data.isEmpty()
        failLoad = false
        shopAdapter.setMyLocation(myLocation)
        shopAdapter.setData(if (isEmpty) ArrayList() else ArrayList(data))

        if (this.isAdded) {
            binding?.activityShopsContainer?.let {
                it.visibility = when (isEmpty) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            }
            binding?.activityShopsShopListIsEmpty?.let {
                it.visibility = when (isEmpty) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
            binding?.activityShopsShopListFailLoad?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * The flag is recorded even when detached, so onViewCreated can show the error view later.
     */
    override fun failLoad() {
        failLoad = true
        if (this.isAdded) {
            binding?.activityShopsContainer?.visibility = View.GONE
            binding?.activityShopsShopListIsEmpty?.visibility = View.GONE
            binding?.activityShopsShopListFailLoad?.visibility = View.VISIBLE
        }
    }

    override fun switchFragment(shopNumber: StoreOutput?) {
        presenter?.showFragment(ShopsActivity.ShowingFragment.MAP, shopNumber, failLoad)
    }

    /**
     * With null or empty text, the full list is shown with the new location. Otherwise the query
     * is put back in the SearchView and the field is expanded. Stores are kept whose name, address
     * or place contains the text, ignoring case, and a null address or place never matches. For
     * example, "main" matches address "12 Main St". The location is not updated in this branch.
     */
    override fun setSearchText(mShops: List<StoreOutput>, searchText: String?, location: Location?) {
        if (searchText.isNullOrEmpty()) {
            shopAdapter.setMyLocation(location)
            shopAdapter.setData(ArrayList(mShops))
        } else {
            // Detach the listener so that restoring the query doesn't trigger a new search
            requireBinding().activityShopsSearchSearchView.setOnQueryTextListener(null)
            requireBinding().activityShopsSearchSearchView.setQuery(searchText, false)
            enableQueryTextListener()
            requireBinding().activityShopsSearchSearchView.isIconified = false
            // The filtered list is built in the order of mShops.
            val filteredShops: MutableList<StoreOutput> = LinkedList()
            for (shop in mShops) {
                if (shop.name.lowercase(Locale.getDefault()).contains(searchText, ignoreCase = true)
                    || shop.address?.lowercase(Locale.getDefault())?.contains(searchText, ignoreCase = true) == true
                    || shop.place?.lowercase(Locale.getDefault())?.contains(searchText, ignoreCase = true) == true) {
                    filteredShops.add(shop)
                }
            }
            shopAdapter.setData(filteredShops)
        }
    }

    override fun updateUserStoreButton(store: StoreOutput?) {
        // A null store or a detached fragment leaves the current selection as it is.
        if (this.isAdded && store != null)
            shopAdapter.setSelectedStore(store)
    }

    companion object {
        /**
         * Sets the fields directly and seeds the adapter before any view exists, so no view is
         * touched here.
         */
        @JvmStatic
        fun getInstance(
            presenter: ShopsPresenter,
            data: List<StoreOutput>,
            isCloseAfterPick: Boolean,
            isChangingDeliveryMethod: Boolean,
            isValidationRequired: Boolean
        ): Fragment {
            val fragment = ShopListFragment()
            fragment.presenter = presenter
            fragment.isCloseAfterPick = isCloseAfterPick
            fragment.isChangingDeliveryMethod = isChangingDeliveryMethod
            fragment.isValidationRequired = isValidationRequired
            fragment.shopAdapter.setData(data)
            return fragment
        }
    }
}
