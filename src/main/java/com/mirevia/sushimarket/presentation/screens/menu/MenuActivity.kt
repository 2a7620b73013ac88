/*
 * Runs the menu screen: an offers carousel, category tabs whose pages list products, a
 * delivery/pickup switch with the current address, a notification badge and a repeat-order button.
 * MenuActivity serves as the view for four Moxy presenters. They push state into it through the
 * show/set callbacks, and clicks, pull-to-refresh and order-type changes flow back to them. The
 * view binding is inflated before super.onCreate and cleared in onDestroy, so requireBinding fails
 * outside that window. Launch extras are read only on a fresh start. Of the CartView callbacks,
 * only showChangeProducts has any behaviour.
 */
package com.mirevia.sushimarket.presentation.screens.menu

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.setDefaultSettings
import com.mirevia.sushimarket.core.extensions.setupEdgeToEdge
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.CategoryOutput
import com.mirevia.sushimarket.core.schemas.OfferOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.databinding.ActivityMenuBinding
import com.mirevia.sushimarket.events.GotNewNotificationEvent
import com.mirevia.sushimarket.presentation.adapters.OffersSlideAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.ViewPagerFragmentAdapter
import com.mirevia.sushimarket.presentation.dialogs.OfferDetailsBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.models.Gift
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesBottomSheet
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter
import com.mirevia.sushimarket.presentation.screens.cart.CartView
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesPresenter
import com.mirevia.sushimarket.presentation.screens.menu.categories.CategoriesView
import com.mirevia.sushimarket.presentation.screens.navigation.NavigationActivity
import com.mirevia.sushimarket.presentation.screens.notifications.NotificationsActivity
import com.mirevia.sushimarket.presentation.screens.offers.OffersPresenter
import com.mirevia.sushimarket.presentation.screens.offers.OffersView
import com.mirevia.sushimarket.presentation.screens.productDetails.ProductDetailsBottomSheet
import com.mirevia.sushimarket.presentation.screens.products.ProductsFragment
import com.mirevia.sushimarket.presentation.screens.profile.ProfileActivity
import com.mirevia.sushimarket.presentation.screens.repeatOrder.RepeatOrderBottomSheet
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManager
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManagerImpl
import com.mirevia.sushimarket.utils.inAppUpdate.UpdateManagerType
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.Subscribe

class MenuActivity :
    NavigationActivity(),
    MenuView,
    OffersView,
    CategoriesView,
    CartView,
    AddressesBottomSheet.AddressesCallback {

    companion object {
        const val BUNDLE_KEY_CATEGORY_ID = "category_id"
        const val BUNDLE_KEY_PRODUCT_ID = "product_id"
        const val BUNDLE_KEY_NEED_UPDATE = "need_update"
        const val BUNDLE_KEY_PRODUCT = "product"
        const val BUNDLE_KEY_SHOW_NEAREST_STORE = "show_nearest_store"
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.MENU

    override fun getContentViewId(): Int {
        return R.layout.activity_menu
    }

    /**
     * Set in onCreate before super runs and nulled in onDestroy; requireBinding throws
     * IllegalStateException while this is null.
     */
    private var _binding: ActivityMenuBinding? = null

    /**
     * Filled by the Moxy presenter binder; reading any of these before Moxy binds throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var menuPresenter: MenuPresenter

    @InjectPresenter
    lateinit var offersPresenter: OffersPresenter

    @InjectPresenter
    lateinit var categoriesPresenter: CategoriesPresenter

    @InjectPresenter
    lateinit var cartPresenter: CartPresenter

    /**
     * Filled by App.getComponent().inject in onCreate and used only to parse the product extra in
     * handleIntentExtras.
     */
    @Inject
    lateinit var gson: Gson

    private lateinit var notificationBadge: BadgeDrawable

    /**
     * Replaced with a new instance on every setCategories call.
     */
    private var categoriesAdapter: ViewPagerFragmentAdapter? = null
    private var offersSlideAdapter: OffersSlideAdapter? = null

    /**
     * Holds the latest error or change-products dialog, so showChangeProducts can skip showing a
     * second dialog while one is visible.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * These references exist for the isAdded checks, so repeated taps or repeated presenter calls
     * do not open the same kind of sheet twice.
     */
    private var productDetail: ProductDetailsBottomSheet? = null
    private var offerDetails: OfferDetailsBottomSheet? = null

    private var addressesBottomSheet: AddressesBottomSheet? = null

    private lateinit var updateManager: UpdateManager

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. Every result, OK or cancelled, closes the address sheet
     * without firing its callback.
     */
    private val addressSelectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        addressesBottomSheet?.closeWithoutCallback()
    }

    /**
     * A single instance is reused, so the isAdded check in the repeat-order click is what stops it
     * from being shown twice.
     */
    private val repeatOrderBottomSheet = RepeatOrderBottomSheet()

    /**
     * Returns null until onCreate inflates the binding and again after onDestroy.
     */
    override fun getContentView(): View? = _binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that getContentView already returns the root while
        // super.onCreate runs.
        _binding = ActivityMenuBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Must come before handleIntentExtras, which needs gson for the product extra.
        App.getComponent().inject(this)
        setupEdgeToEdge(true, true)
        requireBinding().activityMenuCategoryContainer.addSystemWindowInsetToPadding(top = true)
        // The update Snackbar has empty text and is anchored above the bottom navigation.
        // updateManager must exist before handleIntentExtras, which may call callFlexibleUpdate.
        updateManager = UpdateManagerImpl(
            this,
            Snackbar
                .make(findViewById<View>(R.id.activity_menu_category_container), "", Snackbar.LENGTH_SHORT)
                .setAnchorView(R.id.bottom_navigation)
        ).mode(UpdateManagerType.FLEXIBLE)

        // Runs only when there is no saved state, so a recreated activity does not re-select the
        // category or product, and does not reopen the product sheet.
        if (savedInstanceState == null) intent?.let { handleIntentExtras(it) }

        // Must run before the presenters call showUnreadNotifications, because notificationBadge
        // is lateinit.
        initNotificationBadge()

        requireBinding().notificationIcon.increaseTouchArea(25)

        // The segment position is mapped to an OrderType with OrderType.get; setOrderType maps
        // back through the ordinal.
        requireBinding().deliveryTypeGroup.setOnPositionChangedListener { position ->
            menuPresenter.onOrderTypeChangeRequested(OrderType.get(position))
        }

        requireBinding().changeAddress.setOnClickListener { menuPresenter.onAddressClick() }

        // This overlay is visible only while blockDeliveryMethodSwitch(true) applies; tapping it
        // explains why the switch is disabled.
        requireBinding().blockChangeDeliveryType.setOnClickListener {
            alertDialog = showErrorDialog(
                getString(R.string.activity_ordering_delivery_is_not_carried)
            )
        }

        // Pages are 8 dp apart, and the adapter receives the pager's left padding plus that
        // margin.
        val pageMargin = UiUtils.convertDpToPixels(this, 8)
        offersSlideAdapter = OffersSlideAdapter(
            requireBinding().activityMenuOffersViewpager.paddingLeft + pageMargin
        ) { offer -> showOfferDetails(offer) }
        requireBinding().activityMenuOffersViewpager.adapter = offersSlideAdapter
        requireBinding().activityMenuOffersViewpager.pageMargin = pageMargin
        requireBinding().activityMenuOffersViewpager.setScrollable(true)

        requireBinding().activityMenuChooseOrderTypeTabLayout.setupWithViewPager(requireBinding().activityMenuCategoryViewpager)

        requireBinding().activityMenuCategoryViewpager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {}

                // Pull-to-refresh is enabled only while the category pager is idle, so a
                // horizontal swipe or settle cannot start a vertical refresh.
                override fun onPageScrollStateChanged(state: Int) {
                    requireBinding().activityMenuSwipeRefreshLayout.isEnabled =
                        state == ViewPager.SCROLL_STATE_IDLE
                }
            }
        )

        // A pull reloads through the menu presenter; setCategories turns the spinner off again.
        requireBinding().activityMenuSwipeRefreshLayout.setOnRefreshListener { menuPresenter.onUpdateRequired() }

        // The empty and failure views work as retry buttons and pass false, while refreshOffers
        // and refreshMenu pass true.
        requireBinding().activityMenuOffersListEmpty.setOnClickListener { offersPresenter.getOffers(false) }

        requireBinding().activityMenuOffersFailLoad.setOnClickListener { offersPresenter.getOffers(false) }

        requireBinding().activityMenuCategoryEmptyList.setOnClickListener { categoriesPresenter.getCategories(false) }

        requireBinding().activityMenuCategoryFailLoad.setOnClickListener { categoriesPresenter.getCategories(false) }

        requireBinding().notificationIcon.setOnClickListener { menuPresenter.onNotificationItemClicked() }

        requireBinding().repeatOrder.setOnClickListener {
            // Showing a fragment instance that is already added would throw, so a tap while the
            // sheet is open does nothing.
            if (!repeatOrderBottomSheet.isAdded) {
                repeatOrderBottomSheet.show(
                    supportFragmentManager,
                    "RepeatOrderBottomSheet"
                )
            }
        }
    }

    override fun onDestroy() {
        // The binding is released before super so views are not held past destruction; any later
        // requireBinding call throws.
        _binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun requireBinding(): ActivityMenuBinding = checkNotNull(_binding)

    override fun getNavigationMenuItemId(): Int {
        return R.id.action_menu
    }

    /**
     * Called by EventBus when a GotNewNotificationEvent is posted; the presenter decides what the
     * badge should show.
     */
    @Subscribe
    fun onGotNewNotification(gotNewNotificationEvent: GotNewNotificationEvent) =
        menuPresenter.onGotNewNotification()

    override fun showUnreadNotifications(value: Int) {
        // The badge is hidden for zero or negative counts, but its number is still set.
        notificationBadge.isVisible = value > 0
        notificationBadge.number = value
    }

    override fun setOrderType(isDelivery: Boolean) {
        // Converts the flag to an OrderType and selects that segment by ordinal, the reverse of
        // the mapping in the position listener.
        requireBinding().deliveryTypeGroup.setPosition(OrderType.from(isDelivery).ordinal, true)
    }

    override fun showRepeatOrderButton(show: Boolean) {
        requireBinding().repeatOrderContainer.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun fillAddress(address: String) {
        requireBinding().address.text = address
    }

    /**
     * When blocked, the switch is disabled and the overlay above it takes the taps instead.
     */
    override fun blockDeliveryMethodSwitch(block: Boolean) {
        requireBinding().deliveryTypeGroup.isEnabled = !block
        requireBinding().blockChangeDeliveryType.visibility = if (block) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showCategoriesLoading(show: Boolean) {
        requireBinding().shimmerView.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showCategoriesEmpty(show: Boolean) {
        requireBinding().activityMenuCategoryEmptyList.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Clearing the adapter removes stale category pages; hiding the empty view does not
        // restore them, only setCategories does.
        if (show) requireBinding().activityMenuCategoryViewpager.adapter = null
    }

    override fun showCategoriesRefreshing(show: Boolean) {
        requireBinding().activityMenuSwipeRefreshLayout.isRefreshing = show
    }

    /**
     * An empty message means no error. For example, "" hides the view and keeps the pages, while
     * any non-empty text shows it and clears the pager.
     */
    override fun showCategoriesError(message: String) {
        val validMessage = message.isNotEmpty()

        requireBinding().activityMenuCategoryFailLoad.text = message

        requireBinding().activityMenuCategoryFailLoad.visibility = if (validMessage) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (validMessage) requireBinding().activityMenuCategoryViewpager.adapter = null
    }

    override fun showOffersRefreshing(show: Boolean) {
    }

    override fun setCategories(categories: List<CategoryOutput>) {
        // Rebuilds every page from the given list and then stops the refresh spinner started by a
        // pull.
        setupCategoriesViewPager(categories)
        requireBinding().activityMenuSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * A null product is ignored. If a details sheet is already added, the new product is dropped
     * rather than queued.
     */
    override fun showProductDetails(product: ProductOutput?) {
        product?.let { productToShow ->
            if (productDetail?.isAdded == true) {
                return
            }
            productDetail = ProductDetailsBottomSheet.getInstance(productToShow, true, AnalyticsScreen.MENU)
            productDetail?.show(supportFragmentManager, "ProductDetailsBottomSheet")
        }
    }

    override fun showToast(messageId: Int) {
        val toast = Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun selectCategoryById(selectedCategoryIndex: Int) {
        // The value is used directly as a page index, not looked up as an id.
        requireBinding().activityMenuCategoryViewpager.setCurrentItem(selectedCategoryIndex)
    }

    private fun showOfferDetails(offer: OfferOutput) {
        if (offerDetails?.isAdded == true) {
            return
        }
        offerDetails = OfferDetailsBottomSheet.getInstance(offer)
        offerDetails?.show(supportFragmentManager, "OfferDetailsBottomSheet")
    }

    private fun setupCategoriesViewPager(categories: List<CategoryOutput>) {
        // Builds one ProductsFragment per category, keyed by supplierId and titled with the
        // category name. The tab layout reads these titles through setupWithViewPager.
        categoriesAdapter = ViewPagerFragmentAdapter(supportFragmentManager)
        for (category in categories) {
            categoriesAdapter?.addFragment(ProductsFragment.getInstance(category.supplierId), category.name)
        }
        requireBinding().activityMenuCategoryViewpager.adapter = categoriesAdapter
        categoriesAdapter?.notifyDataSetChanged()
    }

    override fun setOffers(offers: List<OfferOutput>) {
        offersSlideAdapter?.setOffers(offers)
        // Swiping is off only when there is exactly one offer. A count of 1 gives false; 0, 2 or
        // more, or a null adapter (null != 1) gives true.
        requireBinding().activityMenuOffersViewpager.setScrollable(offersSlideAdapter?.count != 1)
    }

    override fun showOffersLoading(show: Boolean) {
        requireBinding().shimmerViewOffers.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showOffersEmpty(show: Boolean) {
        requireBinding().activityMenuOffersListEmpty.visibility = if (show) View.VISIBLE else View.GONE
        // Clears the carousel so old offers do not remain behind the empty view.
        if (show) offersSlideAdapter?.setOffers(emptyList())
    }

    override fun showOffersError(message: String) {
        val validMessage = message.isNotEmpty()
        // Follows the same empty-means-no-error rule as showCategoriesError, clearing the carousel
        // only for a real message.
        requireBinding().activityMenuOffersFailLoad.visibility = if (validMessage) View.VISIBLE else View.GONE
        requireBinding().activityMenuOffersFailLoad.text = message
        if (validMessage) offersSlideAdapter?.setOffers(emptyList())
    }

    override fun navigateToNotifications() {
        // The badge is cleared locally before the screen opens, without waiting for the presenter.
        showUnreadNotifications(0)
        startActivity(Intent(this, NotificationsActivity::class.java))
    }

    override fun showNoAuthorizationAlert() {
        // Authorize goes through goToLogin, which also finishes this activity; Cancel only
        // dismisses the dialog.
        AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(R.string.alert_no_auth_for_menu_item),
            DialogButton.Positive(
                getString(R.string.button_authorize),
                DialogButtonClick { goToLogin() }
            ),
            DialogButton.Negative(
                getString(R.string.button_cancel),
                DialogButtonClick { }
            )
        )
    }

    override fun goToLogin() {
        startActivity(Intent(this, ProfileActivity::class.java))
        finish()
    }

    /**
     * Order of steps: optional flexible update, then category id and product id handed to the
     * categories presenter, then the serialized product parsed and shown. Missing extras become ""
     * through orEmpty and are skipped. A malformed product string is logged, and no sheet opens.
     */
    private fun handleIntentExtras(intent: Intent) {
        if (intent.getBooleanExtra(BUNDLE_KEY_NEED_UPDATE, false)) callFlexibleUpdate()
        val categoryId = intent.getStringExtra(BUNDLE_KEY_CATEGORY_ID).orEmpty()
        if (categoryId.isNotEmpty()) {
            this.categoriesPresenter.setSelectedCategoryId(categoryId)
        }
        val productId = intent.getStringExtra(BUNDLE_KEY_PRODUCT_ID).orEmpty()
        if (productId.isNotEmpty()) {
            this.categoriesPresenter.setSelectedProductId(productId)
        }
        val productSerial = intent.getStringExtra(BUNDLE_KEY_PRODUCT).orEmpty()
        if (productSerial.isNotEmpty()) {
            try {
                val product = gson.fromJson(productSerial, ProductOutput::class.java)
                showProductDetails(product)
            } catch (e: JsonParseException) {
                NetworkHelper.logParsingError(e, javaClass.simpleName)
                e.printStackTrace()
            }
        }
    }

    private fun callFlexibleUpdate() {
        // Sets FLEXIBLE mode again before starting, whatever mode was set before.
        updateManager.mode(UpdateManagerType.FLEXIBLE).start()
    }

    private fun initNotificationBadge() {
        // The badge is attached to the notification icon within topContainer, so the binding must
        // already be inflated.
        notificationBadge = BadgeDrawable.create(this).apply {
            setDefaultSettings(this@MenuActivity)
        }
        BadgeUtils.attachBadgeDrawable(
            notificationBadge,
            requireBinding().notificationIcon,
            requireBinding().topContainer
        )
    }

    /**
     * Called by the addresses sheet; the chosen address, possibly null, goes straight to the
     * presenter.
     */
    override fun onAddressPicked(address: AddressOutput?) {
        menuPresenter.onAddressSelected(address)
    }

    /**
     * Launched through addressSelectionLauncher, so returning from the map closes the addresses
     * sheet.
     */
    override fun goToNewAddress(address: AddressOutput?) {
        addressSelectionLauncher.launch(
            MapActivity.getIntent(
                this,
                isDelivery = true,
                address = address
            )
        )
    }

    override fun requestAddressForDelivery() {
        // Signed-in users get the saved-addresses sheet, at most one at a time. Others go straight
        // to the map with the presenter's current address, using plain startActivity, so no result
        // callback runs.
        if (menuPresenter.isAuthorized) {
            if (addressesBottomSheet?.isAdded == true) {
                return
            }
            addressesBottomSheet = AddressesBottomSheet.newInstance(true)
            addressesBottomSheet?.show(supportFragmentManager, "AddressesBottomSheet")
        } else {
            startActivity(
                MapActivity.getIntent(
                    this,
                    isDelivery = true,
                    address = menuPresenter.address
                )
            )
        }
    }

    override fun requestStoreForPickup() {
        // Pickup opens the map in store mode without passing an address.
        startActivity(
            MapActivity.getIntent(
                this,
                isDelivery = false
            )
        )
    }

    override fun refreshMenu() {
        // Passes true; the retry views on the empty and failure states pass false.
        categoriesPresenter.getCategories(true)
    }

    override fun refreshOffers() {
        offersPresenter.getOffers(true)
    }

    /* Cart. Begin */
    override fun setItems(
        products: List<CartProductEntity>,
        notAvailableProducts: List<CartProductEntity>,
        additionalProducts: List<ProductOutput>,
        gifts: List<Gift.Standard>,
        presents: List<Gift.Present>,
        packaging: List<PackagingOutput>
    ) {
    }

    /**
     * Like the other empty CartView overrides here, this does nothing on the menu screen.
     */
    override fun showDataContainer(show: Boolean) {}

    override fun showMainLoading(show: Boolean) {}

    override fun showFailLoad(show: Boolean) {}

    override fun showSum(sum: Double?) {}

    override fun showClear(show: Boolean) {}

    override fun enableReady(enable: Boolean) {}

    override fun goToOrdering() {}

    override fun showClearCart() {}

    override fun showNeedLoginDialog(message: String?) {}

    override fun showCartDialog(message: String?) {}

    override fun showCartDialog(message: Int) {}

    override fun showEmptyAddressDialog() {}

    /**
     * Any stored dialog still showing blocks this one, including the delivery-blocked error
     * dialog. The message is the change-products text, a blank line, the new cost formatted by
     * formatPrice, and then settingsManager's currency sign.
     */
    override fun showChangeProducts(sum: Double) {
        if (alertDialog?.isShowing == true) {
            return
        }
        val message = getString(R.string.activity_cart_change_products) + "\n\n" +
            getString(R.string.activity_cart_new_cost, sum.formatPrice()) + " " + settingsManager.currencySign
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            DialogButton.Positive(
                getString(R.string.button_ok),
                DialogButtonClick {
                    // On OK the cart is replaced, the cart screen opens and the menu closes. On
                    // Cancel the replacement is dropped and the menu reloads through
                    // onUpdateRequired.
                    cartPresenter.replaceCart()
                    startActivity(Intent(this, CartActivity::class.java))
                    finish()
                }
            ),
            DialogButton.Negative(
                getString(R.string.button_cancel),
                DialogButtonClick {
                    cartPresenter.cancelReplaceCart()
                    menuPresenter.onUpdateRequired()
                }
            )
        )
    }

    /**
     * No additional-products dialog is shown from the menu screen.
     */
    override fun showAdditionalDialog(additionalProduct: List<ProductOutput?>?) {}

    override fun showLoadingValidateCart(show: Boolean) {}
    /* Cart. End */
}
