/*
 * Checkout screen where the user picks delivery or pickup, an address, a time interval, a payment
 * method and a receipt email, and then starts order creation and payment. Three Moxy presenters
 * drive it. OrderingPresenter owns the order state and calls back into the view methods here.
 * PaymentPresenter takes over once processPayment passes it an order id, and its callbacks open
 * card payment, payment status or order details. CartPresenter supplies the product count and cart
 * replacement. The create, SberPay and SBP buttons all lead to the presenter's
 * openEnteringChangeDialog, whose sheet answers through onContinueClick with createOrder, while
 * the other bottom sheets report back through the callback interfaces this class implements.
 */
package com.mirevia.sushimarket.presentation.screens.ordering.ordering

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.AcquiringType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.enumerations.PaymentMethod
import com.mirevia.sushimarket.core.extensions.addSystemWindowInsetToPadding
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.extensions.getAlphaHighlightShimmer
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.isValidEmail
import com.mirevia.sushimarket.core.extensions.startActivityWithParentStack
import com.mirevia.sushimarket.core.schemas.AddressOutput
import com.mirevia.sushimarket.core.schemas.IntervalOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.responses.PackagingOutput
import com.mirevia.sushimarket.data.model.entities.CartProductEntity
import com.mirevia.sushimarket.databinding.ActivityOrderingBinding
import com.mirevia.sushimarket.presentation.adapters.IntervalAdapter
import com.mirevia.sushimarket.presentation.adapters.utils.HorizontalSpaceItemDecoration
import com.mirevia.sushimarket.presentation.base.BaseBindingActivity
import com.mirevia.sushimarket.presentation.dialogs.EnteringChangeBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.PaymentMethodsNewBottomSheet
import com.mirevia.sushimarket.presentation.dialogs.alert.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButtonClick
import com.mirevia.sushimarket.presentation.dialogs.alert.showErrorDialog
import com.mirevia.sushimarket.presentation.models.Gift
import com.mirevia.sushimarket.presentation.models.ViewState
import com.mirevia.sushimarket.presentation.screens.addressEdit.AddressEditBottomSheet
import com.mirevia.sushimarket.presentation.screens.addresses.AddressesBottomSheet
import com.mirevia.sushimarket.presentation.screens.cart.CartActivity
import com.mirevia.sushimarket.presentation.screens.cart.CartPresenter
import com.mirevia.sushimarket.presentation.screens.cart.CartView
import com.mirevia.sushimarket.presentation.screens.intervals.IntervalsBottomSheet
import com.mirevia.sushimarket.presentation.screens.map.MapActivity
import com.mirevia.sushimarket.presentation.screens.menu.MenuActivity
import com.mirevia.sushimarket.presentation.screens.order.details.OrderDetailsActivity
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.presentation.screens.ordering.cardPayment.CardPaymentActivity
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentPresenter
import com.mirevia.sushimarket.presentation.screens.ordering.payment.PaymentView
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.PaymentStatusActivity
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import moxy.presenter.InjectPresenter
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

/**
 * One activity serves as the view for all three presenters and as the listener for five bottom
 * sheets, so every callback lands here. Most CartView members are empty because this screen uses
 * only a few of them.
 */
class OrderingActivity : BaseBindingActivity<ActivityOrderingBinding>(ActivityOrderingBinding::inflate),
    OrderingView,
    PaymentView,
    CartView,
    PaymentMethodsNewBottomSheet.PaymentMethodsCallback,
    EnteringChangeBottomSheet.EnteringChangeCallback,
    IntervalsBottomSheet.IntervalsCallback,
    AddressEditBottomSheet.AddressEditCallback,
    AddressesBottomSheet.AddressesCallback {

    /**
     * These lateinit fields are assigned by the presenter binder; onCreate reads them only after
     * super.onCreate.
     */
    @InjectPresenter
    lateinit var orderingPresenter: OrderingPresenter

    @InjectPresenter
    lateinit var paymentPresenter: PaymentPresenter

    @InjectPresenter
    lateinit var cartPresenter: CartPresenter

    /**
     * Holds the most recent error or info dialog so hideDialog can cancel it and
     * showChangeProducts can avoid stacking a second one. Each new dialog overwrites the
     * reference.
     */
    private var alertDialog: AlertDialog? = null
    private var timeDeliveryAlertDialog: AlertDialog? = null

    /**
     * Handles the return from MapActivity and ignores its result code and data. The branch follows
     * the order type at return time, not at launch time.
     */
    private val addressSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (orderingPresenter.isDelivery) {
                // Delivery returns come from goToNewAddress, opened while the addresses sheet was
                // showing; that sheet is closed without firing its own callback.
                addressesBottomSheet?.closeWithoutCallback()
            } else {
                orderingPresenter.onStorePicked()
            }
        }

    private val sberbankOnlineManager = SberbankOnlineManager()

    /**
     * Picking a chip forwards the interval to the presenter, and the "another time" item opens the
     * full interval sheet. scrollTo goes through the nullable _binding, so a scroll request that
     * arrives after the views are gone does nothing.
     */
    private val intervalAdapter: IntervalAdapter = IntervalAdapter(
        onItemSelect = { interval -> orderingPresenter.selectInterval(interval) },
        onAnotherTimeClick = { orderingPresenter.onIntervalClicked() },
        scrollTo = { position -> _binding?.listTime?.smoothScrollToPosition(position) }
    )

    /**
     * A new instance is created on each open, and the isAdded check skips an open while the
     * previous one is still attached.
     */
    private var addressesBottomSheet: AddressesBottomSheet? = null
    private var intervalsBottomSheet: IntervalsBottomSheet? = null

    /**
     * A single instance is reused; every show is guarded by isAdded because a FragmentManager
     * rejects adding a fragment that is already added.
     */
    private val paymentMethodsBottomSheet: PaymentMethodsNewBottomSheet =
        PaymentMethodsNewBottomSheet()
    private val enteringChangeBottomSheet = EnteringChangeBottomSheet()
    private val addressEditBottomSheet = AddressEditBottomSheet()

    override val analyticsScreen = AnalyticsScreen.ORDER_CHECKOUT

    /**
     * Only wires listeners and static setup; all data-driven state arrives later through the view
     * callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Posted per view so the enlargement runs after layout, when the views have real bounds.
        enlargeAreaView()
        // Routing through the dispatcher lets any registered back callbacks run before the
        // activity finishes.
        requireBinding().topBar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        requireBinding().root.addSystemWindowInsetToPadding(bottom = true)

        // One shimmer configuration is shared by the three placeholder views.
        getAlphaHighlightShimmer().let {
            requireBinding().shimmerViewPaymentMethod.setShimmer(it)
            requireBinding().shimmerViewOrderPrice.setShimmer(it)
            requireBinding().shimmerViewSummaryPrice.setShimmer(it)
        }

        // For pickup-only stores the toggle is disabled, and a tap on the overlay block explains
        // why; nothing in this class enables it again.
        if (orderingPresenter.onlyPickup) {
            requireBinding().deliveryTypeGroup.isEnabled = false
            requireBinding().blockChangeDeliveryType.setOnClickListener {
                alertDialog = showErrorDialog(getString(R.string.activity_ordering_delivery_is_not_carried))
            }
        }

        // The toggle position is mapped with OrderType.get, and setOrderType writes it back with
        // the ordinal, so toggle positions must follow the OrderType declaration order.
        requireBinding().deliveryTypeGroup.setOnPositionChangedListener { position ->
            orderingPresenter.changeOrderType(OrderType.get(position))
        }

        requireBinding().addressContainer.setOnClickListener {
            orderingPresenter.onAddressClick(orderingPresenter.isDelivery)
        }

        requireBinding().buttonPaymentMethod.root.setOnClickListener {
            orderingPresenter.openSelectPaymentMethodDialog()
        }

        // The button and the email note open the same editor; showPaycheckOption keeps only one of
        // them visible.
        requireBinding().getPayCheckButton.setOnClickListener {
            orderingPresenter.onEditPaycheckOptionsClicked()
        }

        requireBinding().paycheckEmailNote.setOnClickListener {
            orderingPresenter.onEditPaycheckOptionsClicked()
        }

        requireBinding().listTime.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // 4 is the spacing passed to the decoration between interval chips.
        requireBinding().listTime.addItemDecoration(HorizontalSpaceItemDecoration(4))
        // With no item animator, reselection rebinds chips at once instead of playing the default
        // change animation.
        requireBinding().listTime.itemAnimator = null
        requireBinding().listTime.adapter = intervalAdapter

        requireBinding().buttonAnotherTime.setOnClickListener { orderingPresenter.onIntervalClicked() }
        // The count is read once here, so the title does not follow later cart changes while this
        // screen is open.
        requireBinding().priceTitle.text = resources.getQuantityString(
            R.plurals.plurals_cart_products,
            cartPresenter.productsCountInCart,
            cartPresenter.productsCountInCart
        )
        // All three pay buttons enter the same presenter path; showOnlinePayButton decides which
        // one is visible.
        requireBinding().createOrder.setOnClickListener {
            orderingPresenter.openEnteringChangeDialog()
        }

        requireBinding().sberPayButton.setOnClickListener {
            orderingPresenter.openEnteringChangeDialog()
        }

        requireBinding().sbpButton.setOnClickListener {
            orderingPresenter.openEnteringChangeDialog()
        }
    }

    /**
     * Syncs the titles and the toggle when the presenter changes type.
     * OrderType.from(isDelivery).ordinal must equal the position that OrderType.get maps back in
     * onCreate.
     */
    override fun setOrderType(isDelivery: Boolean) {
        requireBinding().titleTime.setText(if (isDelivery) R.string.activity_ordering_delivery_time else R.string.activity_ordering_self_export_time)
        requireBinding().addressTitle.setText(if (isDelivery) R.string.delivery_address_title else R.string.store_address_title)
        requireBinding().deliveryTypeGroup.setPosition(OrderType.from(isDelivery).ordinal, true)
    }

    /**
     * Delivery opens the saved-addresses sheet with deletion allowed. Pickup opens MapActivity
     * with false for its flag, and the result comes back through addressSelectionLauncher.
     */
    override fun goToAddressPicker(isDelivery: Boolean) {
        if (isDelivery) {
            if (addressesBottomSheet?.isAdded == true) return
            addressesBottomSheet = AddressesBottomSheet.newInstance(isCanDelete = true)
            addressesBottomSheet?.show(supportFragmentManager, "AddressesBottomSheet")
        } else addressSelectionLauncher.launch(MapActivity.getIntent(this, false))
    }

    override fun showAddress(address: String) {
        requireBinding().address.text = address
    }

    /**
     * Called once the address edit sheet has saved, to restart checkout at the change dialog.
     */
    override fun onAddressSavedSuccessfully() {
        orderingPresenter.openEnteringChangeDialog()
    }

    override fun onAddressPicked(address: AddressOutput?) {
        orderingPresenter.onAddressPicked(address)
    }

    /**
     * Forces delivery mode with the type toggle hidden; on return the launcher closes the
     * addresses sheet quietly.
     */
    override fun goToNewAddress(address: AddressOutput?) {
        addressSelectionLauncher.launch(
            MapActivity.getIntent(
                this, isDelivery = true, isDeliveryTypeToggleVisible = false, address = address
            )
        )
    }

    /**
     * isInvisible keeps the button's layout space while the shimmer covers it, so nothing shifts,
     * and the button takes no clicks while loading.
     */
    override fun showLoadingPaymentMethods(show: Boolean) {
        requireBinding().shimmerViewPaymentMethod.isVisible = show
        requireBinding().buttonPaymentMethod.root.isInvisible = show
        requireBinding().buttonPaymentMethod.root.isEnabled = !show

        if (show) requireBinding().shimmerViewPaymentMethod.startShimmer()
        else requireBinding().shimmerViewPaymentMethod.stopShimmer()
    }

    override fun showErrorPaymentMethods(message: String) {
        requireBinding().paymentMethodError.text = message
        // An empty message means no error and enables the button; any non-empty message disables
        // it.
        requireBinding().buttonPaymentMethod.root.isEnabled = message.isEmpty()
    }

    override fun openSelectPaymentMethodDialog(
        paymentMethods: List<PaymentMethod.BasePayment>,
        savedCards: List<PaymentMethod.SavedCardPayment>,
        selectedPaymentType: PaymentMethod?
    ) {
        // Data is set before show, and only when the sheet is not already attached.
        if (!paymentMethodsBottomSheet.isAdded) {
            paymentMethodsBottomSheet.setData(
                selectedPaymentType = selectedPaymentType,
                paymentMethods = paymentMethods,
                savedCards = savedCards
            )
            paymentMethodsBottomSheet.show(supportFragmentManager, "PaymentMethodsNewBottomSheet")
        }
    }

    override fun onValueSelected(paymentType: PaymentMethod) {
        orderingPresenter.setPaymentMethod(paymentType)
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        requireBinding().buttonPaymentMethod.title.setText(paymentMethod.getText(this))
        requireBinding().buttonPaymentMethod.image.setImageDrawable(
            paymentMethod.getDrawable(
                this
            )
        )

        val description = paymentMethod.getDescription(this)
        requireBinding().buttonPaymentMethod.description.text = description
        // A blank description is hidden rather than left as an empty row.
        requireBinding().buttonPaymentMethod.description.isVisible = description.isNotBlank()
    }

    override fun processPayment(orderId: String, paymentMethod: PaymentMethod, acquiring: AcquiringType) {
        paymentPresenter.processPayment(orderId, paymentMethod, acquiring)
    }

    /**
     * Builds a new BottomSheetDialog on every call. Save trims the input. An empty value is
     * accepted and passed on as the new email, while a non-empty value must pass isValidEmail, or
     * the error is shown and the dialog stays open. For example, "   " trims to "" and is saved as
     * empty.
     */
    override fun openPaycheckWindow(email: String, isReceivePromos: Boolean) {
        val view = this.layoutInflater.inflate(R.layout.bottom_sheet_payment_check, null)
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog).apply {
            setContentView(view)
        }

        val emailInputLayout = view.findViewById<TextInputLayout>(R.id.edit_email_input_layout)
        val emailEditText = view.findViewById<TextInputEditText>(R.id.edit_email)
        val saveButton = view.findViewById<TextView>(R.id.done_button)
        val clearButton = view.findViewById<ImageView>(R.id.clear_button)
        val gotNewsPromosCheckbox =
            view.findViewById<SwitchMaterial>(R.id.got_news_promos_checkbox)

        emailEditText.setText(email)
        // The switch starts on when the user already opted in or has no email yet; with email ""
        // and isReceivePromos false it is checked.
        gotNewsPromosCheckbox.isChecked = isReceivePromos || email.isEmpty()

        clearButton.setOnClickListener {
            emailEditText.setText("")
        }

        saveButton.setOnClickListener {
            val newEmail = emailEditText.text.toString().trim()
            if (newEmail.isNotEmpty() && !newEmail.isValidEmail()) {
                emailInputLayout.error = getString(R.string.error_email_invalid)
                return@setOnClickListener
            } else {
                orderingPresenter.onPaymentCheckSettingChanged(newEmail, gotNewsPromosCheckbox.isChecked)
            }

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * A non-blank email shows the note with that address and hides the button; null or blank does
     * the reverse.
     */
    override fun showPaycheckOption(email: String?) {
        if (!email.isNullOrBlank()) {
            requireBinding().getPayCheckButton.isGone = true
            requireBinding().paycheckEmailNote.isVisible = true
            requireBinding().paycheckEmailNote.text = getString(R.string.paycheck_email_note, email)
        } else {
            requireBinding().getPayCheckButton.isVisible = true
            requireBinding().paycheckEmailNote.isGone = true
        }
    }

    /**
     * Sets both views to the same visibility, unlike showPaycheckOption, which shows only one.
     */
    override fun showPaycheckSection(show: Boolean) {
        requireBinding().paycheckEmailNote.isVisible = show
        requireBinding().getPayCheckButton.isVisible = show
    }

    /**
     * Maps each state to exactly one of error, shimmer, list or empty container. Loading and Error
     * give neither list nor empty view.
     */
    override fun showIntervalsState(state: ViewState<List<IntervalOutput>>) {
        requireBinding().errorTime.isVisible = state is ViewState.Error
        requireBinding().shimmerViewTime.isVisible = state is ViewState.Loading
        requireBinding().listTime.isVisible = state is ViewState.Content && state.data.isNotEmpty()
        requireBinding().containerTimeEmpty.isVisible =
            state is ViewState.Content && state.data.isEmpty()

        // Pay buttons are enabled only for non-empty content. showTotalSum also calls
        // showReadyEnable, so whichever runs last decides.
        showReadyEnable(state is ViewState.Content && state.data.isNotEmpty())

        when (state) {
            is ViewState.Content -> {
                // The presenter's stored position is passed so the chip selection survives a
                // reload of the list.
                intervalAdapter.setIntervals(
                    intervals = state.data,
                    selectPosition = orderingPresenter.selectedIntervalPos
                )
            }

            is ViewState.Loading -> Unit
            is ViewState.Error -> {
                requireBinding().textErrorTime.text = state.message
            }
        }
    }

    override fun showIntervalsDialog() {
        if (intervalsBottomSheet?.isAdded == true) return

        intervalsBottomSheet = IntervalsBottomSheet()
        intervalsBottomSheet?.show(supportFragmentManager, IntervalsBottomSheet::class.java.name)
    }

    /**
     * A null interval from the sheet is ignored.
     */
    override fun onValueSelected(interval: IntervalOutput?) {
        interval ?: return
        orderingPresenter.selectInterval(interval)
    }

    /**
     * Acts only for pickup, where there is no delivery line; delivery totals come from
     * showDeliveryPrice. A null sum counts as 0, which makes the total 0 and disables the pay
     * buttons.
     */
    override fun showSum(sum: Double?) {
        if (!orderingPresenter.isDelivery) {
            val summary = sum ?: 0.0
            requireBinding().activityOrderingOrderPrice.text =
                "${summary.formatPrice()} ${settingsManager.currencySign}"

            showTotalSum(summary)
            requireBinding().activityOrderingDeliveryPrice.isVisible = false
            requireBinding().activityOrderingDeliveryPriceTitle.isVisible = false
        }
    }

    /**
     * Null inputs count as 0. Example: sum 1200 and deliveryPrice 150 show order 1200, delivery
     * 150 and total 1350. Available delivery with deliveryPrice null or 0 shows the free-delivery
     * text and total 1200. Unavailable delivery shows "-", yet the total still adds deliverySum.
     */
    override fun showDeliveryPrice(
        isDeliveryAvailable: Boolean,
        sum: Double?,
        deliveryPrice: Double?
    ) {
        val orderPrice = sum ?: 0.0
        val deliverySum = deliveryPrice ?: 0.0

        val summary = orderPrice + deliverySum
        requireBinding().activityOrderingOrderPrice.text =
            "${orderPrice.formatPrice()} ${settingsManager.currencySign}"

        when {
            !isDeliveryAvailable -> {
                requireBinding().activityOrderingDeliveryPrice.text = "-"
            }

            deliveryPrice != null && deliveryPrice > 0.0 -> {
                requireBinding().activityOrderingDeliveryPrice.text =
                    "${deliverySum.formatPrice()} ${settingsManager.currencySign}"
            }

            else -> {
                requireBinding().activityOrderingDeliveryPrice.text =
                    getString(R.string.free_delivery)
            }
        }

        showTotalSum(summary)

        requireBinding().activityOrderingDeliveryPrice.isVisible = true
        requireBinding().activityOrderingDeliveryPriceTitle.isVisible = true
    }

    /**
     * Clears both price texts for show and hide alike, so prices must be written again after the
     * loading ends.
     */
    override fun showDeliveryPriceLoading(show: Boolean) {
        requireBinding().activityOrderingOrderPrice.text = ""
        requireBinding().activityOrderingSummaryPrice.text = ""

        requireBinding().shimmerViewOrderPrice.isVisible = show
        requireBinding().shimmerViewSummaryPrice.isVisible = show

        if (show) {
            requireBinding().shimmerViewOrderPrice.startShimmer()
            requireBinding().shimmerViewSummaryPrice.startShimmer()
        } else {
            requireBinding().shimmerViewOrderPrice.stopShimmer()
            requireBinding().shimmerViewSummaryPrice.stopShimmer()
        }
    }

    /**
     * Discount rows are always hidden here, and the pay buttons are enabled only when the total is
     * above 0.
     */
    private fun showTotalSum(summary: Double) {
        requireBinding().activityOrderingDiscountPrice.isVisible = false
        requireBinding().activityOrderingDiscountPriceTitle.isVisible = false

        requireBinding().activityOrderingSummaryPrice.text = "${summary.formatPrice()} ${settingsManager.currencySign}"
        showReadyEnable(summary > 0.0)
    }

    override fun showReadyEnable(enable: Boolean) {
        requireBinding().createOrder.isEnabled = enable
        requireBinding().sberPayButton.isEnabled = enable
        requireBinding().sbpButton.isEnabled = enable
    }

    override fun goToOrderHistory() {
        startActivityWithParentStack(Intent(this, OrderHistoryActivity::class.java))
    }

    override fun goToMenu() {
        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }

    /**
     * CARD_ONLINE, CARD and CASH use createOrder, SBER_PAY its own button and SBP its own button;
     * any other type leaves none of them visible. The save-card switch appears only for online
     * card payment without a saved card.
     */
    override fun showOnlinePayButton(paymentMethod: PaymentMethod) {
        paymentMethod.getType().let { type ->
            requireBinding().createOrder.isVisible = type in arrayOf(
                OrderPaymentType.CARD_ONLINE, OrderPaymentType.CARD, OrderPaymentType.CASH
            )
            requireBinding().sberPayButton.isVisible = type == OrderPaymentType.SBER_PAY
            requireBinding().sbpButton.isVisible = type == OrderPaymentType.SBP
            requireBinding().progressBar.indeterminateTintList = ColorStateList.valueOf(
                when (type) {
                    // The spinner turns primary-coloured for SBP and white for every other type.
                    OrderPaymentType.SBP -> getColor(R.color.color_primary)

                    else -> getColor(R.color.white)
                }
            )
            requireBinding().switchSaveCard.isVisible =
                type == OrderPaymentType.CARD_ONLINE && paymentMethod.getCard() == null
        }
    }

    /**
     * The amount and currency are updated even when the sheet is already showing; show runs only
     * when it is not attached.
     */
    override fun openEnteringChangeDialog(amount: Double, currency: String) {
        enteringChangeBottomSheet.amountOrder = amount
        enteringChangeBottomSheet.currency = currency
        if (!enteringChangeBottomSheet.isAdded) enteringChangeBottomSheet.show(
            supportFragmentManager,
            "EnteringChangeBottomSheet"
        )
    }

    override fun openEnteringSelectedAddressDialog() {
        if (!addressEditBottomSheet.isAdded)
            addressEditBottomSheet.show(supportFragmentManager, "AddressEditBottomSheet")
    }

    /**
     * change is null when the sheet returns no amount; it is passed straight to createOrder.
     */
    override fun onContinueClick(change: Int?) {
        orderingPresenter.createOrder(change)
    }

    override fun showToast(messageId: Int) {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show()
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the window while the order is created, and hiding
     * must clear it or the screen stays unresponsive. showPaymentLoading uses the same bar and
     * flag, so a hide from either one unlocks the window.
     */
    override fun showLoadingOrdering(show: Boolean) {
        requireBinding().progressBar.isVisible = show
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    override fun showOrderError(messageId: Int) {
        showOrderError(getString(messageId))
    }

    override fun showOrderError(message: String) {
        alertDialog = showErrorDialog(message)
    }

    /**
     * CLEAR_TOP brings an existing CartActivity forward and closes the activities above it in the
     * task.
     */
    override fun showInvalidOrderItemsError() {
        alertDialog = AlertDialogFactory.show(
            context = this,
            title = getString(R.string.attention),
            message = getString(R.string.error_invalid_order_items),
            positiveButton = DialogButton.Positive(
                getString(R.string.button_to_cart),
                {
                    startActivity(Intent(this, CartActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                }
            )
        )
    }

    /**
     * listenerCancel opens MenuActivity. Unavailable delivery offers pickup or cancel. Below the
     * paid-delivery minimum it offers adding goods or pickup. Below the free-delivery minimum it
     * offers adding goods or checkout anyway. Paid-only delivery offers checkout or cancel.
     */
    override fun showPaidDeliveryDialog(message: String, type: PaidDeliveryDialogType) {
        val listenerCancel = DialogButtonClick { startActivity(Intent(this, MenuActivity::class.java)) }
        when (type) {
            PaidDeliveryDialogType.DELIVERY_UNAVAILABLE -> {
                alertDialog = AlertDialogFactory.showDeliveryPrice(
                    context = this,
                    title = getString(R.string.attention),
                    message = message,
                    positiveButton = DialogButton.Positive(
                        getString(R.string.activity_ordering_checkout_out_pickup),
                        { requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true) },
                    ),
                    negativeButton = DialogButton.Negative(
                        getString(R.string.button_cancel),
                        {}
                    )
                )
            }

            PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_PAID_DELIVERY -> {
                alertDialog = AlertDialogFactory.showDeliveryPrice(
                    context = this,
                    title = getString(R.string.attention),
                    message = message,
                    positiveButton = DialogButton.Positive(
                        getString(R.string.activity_cart_add_goods),
                        listenerCancel
                    ),
                    negativeButton = DialogButton.Negative(
                        getString(R.string.activity_ordering_checkout_out_pickup),
                        { requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true) }
                    )
                )
            }

            PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_FREE_DELIVERY -> {
                alertDialog = AlertDialogFactory.showDeliveryPrice(
                    context = this,
                    title = getString(R.string.attention),
                    message = message,
                    positiveButton = DialogButton.Positive(
                        getString(R.string.activity_cart_add_goods),
                        listenerCancel
                    ),
                    negativeButton = DialogButton.Negative(
                        getString(R.string.activity_ordering_checkout),
                        {
                            // The flag is set before the re-entry call, so that call already sees
                            // it.
                            orderingPresenter.checkDeliveryAddress = true
                            orderingPresenter.openEnteringChangeDialog()
                        }
                    )
                )
            }

            PaidDeliveryDialogType.ONLY_PAID_DELIVERY -> {
                alertDialog = AlertDialogFactory.showDeliveryPrice(
                    context = this,
                    title = getString(R.string.attention),
                    message = message,
                    positiveButton = DialogButton.Positive(
                        getString(R.string.activity_ordering_checkout),
                        {
                            orderingPresenter.checkDeliveryAddress = true
                            orderingPresenter.openEnteringChangeDialog()
                        }
                    ),
                    negativeButton = DialogButton.Negative(
                        getString(R.string.button_cancel),
                        {}
                    )
                )
            }
        }
    }

    override fun showDeliveryNotCalculated() {
        alertDialog = showErrorDialog(getString(R.string.alert_enter_delivery_address))
    }

    override fun showCartDialog(message: Int) {
        alertDialog = showErrorDialog(getString(message))
    }

    /**
     * A null sum leaves the cost blank in the message. The dialog is skipped while another
     * alertDialog is showing.
     */
    override fun showChangeProducts(sum: Double?) {
        val text = buildString {
            append(getString(R.string.activity_cart_change_products))
            append("\n\n")
            append(getString(R.string.activity_cart_new_cost, sum?.formatPrice() ?: ""))
            append(" ")
            append(settingsManager.currencySign)
        }

        if (alertDialog?.isShowing != true) alertDialog = AlertDialogFactory.show(
            context = this@OrderingActivity,
            title = getString(R.string.attention),
            message = text,
            positiveButton = DialogButton.Positive(
                getString(R.string.button_ok),
                {
                    // OK replaces the cart with the changed products and closes checkout.
                    cartPresenter.replaceCart()
                    finish()
                }
            ),
            negativeButton = DialogButton.Negative(
                getString(R.string.button_cancel),
                {
                    // Cancel switches to the other order type.
                    if (!orderingPresenter.isDelivery)
                        requireBinding().deliveryTypeGroup.setPosition(OrderType.DELIVERY.ordinal, true)
                    else requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true)
                }
            )
        )
    }

    override fun backToCart() {
        finish()
    }

    // Enlarges the touch area of the small controls once they are laid out
    private fun enlargeAreaView() = listOf(
        requireBinding().deliveryTypeGroup,
        requireBinding().pickup,
        requireBinding().delivery,
        requireBinding().blockChangeDeliveryType,
        requireBinding().addressContainer,
        requireBinding().createOrder
    ).forEach { it.post { it.increaseTouchArea(12) } }

    /**
     * Cancels any showing dialog tracked in either field; fields that are null or not showing are
     * left alone.
     */
    override fun hideDialog() {
        if (alertDialog?.isShowing == true) {
            alertDialog?.cancel()
        }

        if (timeDeliveryAlertDialog?.isShowing == true) {
            timeDeliveryAlertDialog?.cancel()
        }
    }

    override fun showPaymentError(messageId: Int) {
        showPaymentError(getString(messageId))
    }

    override fun showPaymentError(message: String) {
        alertDialog = showErrorDialog(message)
    }

    override fun showPaymentLoading(show: Boolean) {
        requireBinding().progressBar.isVisible = show
        if (show) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The save-card choice is read when the activity starts, so later toggles have no effect on
     * it.
     */
    override fun goToCardPayment(orderId: String) {
        startActivity(
            CardPaymentActivity.getIntent(
                this,
                orderId,
                requireBinding().switchSaveCard.isChecked
            )
        )
    }

    override fun goToPaymentStatus(orderId: String, paymentType: OrderPaymentType) {
        // The payment type's identifier is passed so the status screen knows which payment flow to
        // check.
        val identifier = paymentType.getIdentifier()
        startActivity(PaymentStatusActivity.getIntent(this, orderId, identifier, requireBinding().switchSaveCard.isChecked))
    }

    override fun orderCreateSuccessful(orderId: String) {
        startActivityWithParentStack(OrderDetailsActivity.getIntent(this, orderId))
    }

    /**
     * CartView members with no UI on this screen are left empty, so calls to them from
     * CartPresenter do nothing.
     */
    override fun setItems(
        products: MutableList<CartProductEntity>,
        notAvailableProducts: MutableList<CartProductEntity>,
        additionalProducts: List<ProductOutput>,
        gifts: List<Gift.Standard>,
        presents: List<Gift.Present>,
        packaging: List<PackagingOutput>
    ) = Unit

    override fun showAdditionalDialog(additionalProducts: List<ProductOutput>?) = Unit

    override fun showClearCart() = Unit

    override fun showLoadingValidateCart(show: Boolean) = Unit

    override fun showEmptyAddressDialog() = Unit

    override fun showNeedLoginDialog(message: String?) = Unit

    override fun showCartDialog(message: String?) = Unit

    override fun goToOrdering() = Unit

    override fun showClear(show: Boolean) = Unit

    override fun enableReady(enable: Boolean) = Unit

    override fun showMainLoading(show: Boolean) = Unit

    override fun showDataContainer(show: Boolean) = Unit

    override fun showFailLoad(show: Boolean) = Unit

    /**
     * This overload is ignored; only the single-argument showPaymentLoading changes the UI.
     */
    override fun showPaymentLoading(orderId: String, show: Boolean) = Unit
}
