/*
 * Runs the checkout screen. The user picks delivery or pickup, an address or a store, the order
 * time, a payment method and the e-mail for the receipt, and then starts order creation and
 * payment through Google Pay, SberPay, SBP, card screens or 3-D Secure. The class implements
 * OrderingView and CartView, and the two presenters update the screen through those overrides.
 * Clicks are forwarded to orderingPresenter, except the product count, which is read from
 * cartPresenter. Results from the shop picker, Google Pay and the map screen return through
 * onActivityResult by request code. The alertDialog field holds the alert shown last, and the hide
 * methods cancel it.
 */
package com.mirevia.sushimarket.screens.ordering

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.adapters.utils.VerticalSpaceItemDecoration
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.CityOutput
import com.mirevia.sushimarket.core.schemas.GiftOutput
import com.mirevia.sushimarket.core.schemas.OrderItemOutput
import com.mirevia.sushimarket.core.schemas.ProductOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.databinding.ActivityOrderingBinding
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory.DialogPositiveButtonsClick
import com.mirevia.sushimarket.presentation.dialogs.DeliveryPriceAlertDialog
import com.mirevia.sushimarket.presentation.dialogs.SelectDeliveryDateAlertDialog
import com.mirevia.sushimarket.screens.base.BaseBindingActivity
import com.mirevia.sushimarket.screens.cart.CartActivity
import com.mirevia.sushimarket.screens.cart.CartPresenter
import com.mirevia.sushimarket.screens.cart.CartView
import com.mirevia.sushimarket.screens.cart.models.Gift
import com.mirevia.sushimarket.screens.menu.MenuActivity
import com.mirevia.sushimarket.screens.ordering.adapters.PaymentMethodAdapter
import com.mirevia.sushimarket.screens.ordering.dialogs.address.AddEditAddressBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.dialogs.addresses.AddressesBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.dialogs.enteringChange.EnteringChangeBottomSheetDialog
import com.mirevia.sushimarket.screens.ordering.dialogs.selectorderdate.SelectOrderDateBottomSheetDialog
import com.mirevia.sushimarket.screens.profile.ProfileActivity
import com.mirevia.sushimarket.screens.shops.ShopsActivity
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.EnlargeAreaHelper
import com.mirevia.sushimarket.utils.TextHelper
import com.mirevia.sushimarket.utils.TypeFaceRub
import com.mirevia.sushimarket.utils.UiUtils
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.yandex.metrica.YandexMetrica
import java.util.Date
import moxy.presenter.InjectPresenter
import ru.cloudpayments.sdk.three_ds.ThreeDsDialogFragment
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

/**
 * It implements both view interfaces so one screen can host both presenters; the CartView members
 * this screen has no UI for are grouped at the end with empty bodies.
 */
class OrderingActivity : BaseBindingActivity<ActivityOrderingBinding>(ActivityOrderingBinding::inflate),
    OrderingView, CartView {
    /**
     * The presenter binder in OrderingActivity$$PresentersBinder assigns this field; reading it
     * before that binding has run throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var orderingPresenter: OrderingPresenter

    @InjectPresenter
    lateinit var cartPresenter: CartPresenter

    /**
     * Each alert shown below overwrites this reference, so hideOrderDialog and hideCartDialog can
     * only cancel the alert shown most recently.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Only showSelectOrderDateDialog sets this field; keeping it apart from alertDialog lets a
     * later alert replace alertDialog without losing the handle to the date choice dialog.
     */
    private var timeDeliveryAlertDialog: AlertDialog? = null
    /**
     * Created once per activity instance and used only by payWithSberPay.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()

    /**
     * The client is built on first use without synchronization, so that first access is expected
     * to happen on a single thread, here the main thread that runs click listeners.
     */
    private val paymentsClient: PaymentsClient by lazy(LazyThreadSafetyMode.NONE) {
        PaymentsUtil.createPaymentsClient(this)
    }

    /**
     * These dialog fragments are created once with the activity and reused; every show path checks
     * isAdded first, because showing a fragment that is already added throws
     * IllegalStateException.
     */
    private val addressesBottomSheet = AddressesBottomSheetDialog.getInstance(true)
    private val addEditAddressBottomSheet = AddEditAddressBottomSheetDialog()
    private val enteringChangeBottomSheetDialog = EnteringChangeBottomSheetDialog()

    private val selectOrderDateBottomSheetDialog = SelectOrderDateBottomSheetDialog()

    /**
     * The adapter's click callback passes the chosen payment method straight to the presenter; its
     * first use, in onCreate, creates it.
     */
    private val paymentMethodAdapter: PaymentMethodAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentMethodAdapter { value ->
            orderingPresenter.setPaymentMethod(value)
        }
    }

    /**
     * Request codes that onActivityResult uses to tell results apart. ADDRESS_ON_MAP_CODE is not
     * private, so code outside this class can start a screen with it.
     */
    companion object {
        private const val GOOGLE_PAY_REQUEST_CODE = 847
        private const val SHOP_ACTIVITY_CODE = 752
        const val ADDRESS_ON_MAP_CODE = 989
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes that are not listed below fall through the when and are ignored.
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            SHOP_ACTIVITY_CODE -> {
                // This is called whatever resultCode the shop screen returns, so backing out of it
                // also makes the presenter re-read the picked shop.
                orderingPresenter.onShopPicked()
            }
            GOOGLE_PAY_REQUEST_CODE -> {
                when (resultCode) {
                    // A successful result that carries no Intent is dropped without telling the
                    // presenter.
                    Activity.RESULT_OK -> data?.let { intent ->
                        val paymentData = PaymentData.getFromIntent(intent)
                        orderingPresenter.handleGooglePaymentSuccess(paymentData)
                    }

                    // When the user closes the Google Pay sheet, the screen stays as it is and
                    // shows nothing.
                    Activity.RESULT_CANCELED -> {}

                    AutoResolveHelper.RESULT_ERROR -> {
                        val status: Status? = AutoResolveHelper.getStatusFromIntent(data)
                        // Only the numeric status code reaches the presenter, which chooses the
                        // error to show.
                        orderingPresenter.handleGooglePaymentError(status!!.statusCode)
                    }
                }
            }
            ADDRESS_ON_MAP_CODE -> {
                // When the map screen confirms an address, every DialogFragment on top of checkout
                // is dismissed, for example the address list and the add or edit sheet, so the
                // user is back on the main form. Fragments that are not dialogs are skipped by the
                // safe cast.
                if (resultCode == Activity.RESULT_OK) {
                    val fragments = supportFragmentManager.fragments
                    if (fragments.isNotEmpty()) {
                        fragments.forEach { fragment ->
                            (fragment as? DialogFragment)?.dismiss()
                        }
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The open-screen event is reported before super.onCreate, so it is sent even before the
        // presenters are bound.
        YandexMetrica.reportEvent(YandexMetricaHelper.OpenScreenEvent.OpenOrderingScreen.name)
        super.onCreate(savedInstanceState)

        // The app component fills the activity's injected fields here, before the listeners below
        // can read them.
        AppController.getComponent().inject(this)

        // The actual enlarging is posted, so it runs after the first layout pass.
        enlargeAreaView()

        UiUtils.actionBar(
            supportActionBar,
            R.string.activity_feedback_delivery_method_title,
            R.drawable.ic_back
        )

        if (orderingPresenter.onlyPickup) {
            // если только самовывоз, то тип доставки
            // нельзя изменить и показываем алерт при клике
            requireBinding().deliveryTypeGroup.isEnabled = false
            // This listener is set only in the pickup-only branch, so the blocking overlay
            // explains the lock only when the type really cannot change.
            requireBinding().blockChangeDeliveryType.setOnClickListener {
                alertDialog = AlertDialogFactory.show(
                    this,
                    getString(R.string.attention),
                    getString(R.string.activity_ordering_delivery_is_not_carried),
                    getString(R.string.button_ok),
                    null,
                    { hideOrderDialog() }, null
                )
            }
        }

        // The adapter is told the current mode before any list is shown, so the payment methods it
        // offers match delivery or pickup from the start.
        paymentMethodAdapter.setDelivery(orderingPresenter.isDelivery)

        requireBinding().deliveryTypeGroup.setOnPositionChangedListener { position ->
            orderingPresenter.changeOrderType(OrderType.get(position))
            // isDelivery is read after changeOrderType, so the adapter gets the new mode; swapping
            // these two lines would give it the old one.
            paymentMethodAdapter.setDelivery(orderingPresenter.isDelivery)
        }

        // Only the initial container is chosen here; later switches come from the presenter
        // through showStoreAddressView and showDeliveryAddressView.
        if (orderingPresenter.isDelivery) {
            showDeliveryAddressView()
        } else {
            showStoreAddressView()
        }

        requireBinding().storeAddressContainer.setOnClickListener { showShops() }

        requireBinding().deliveryAddressContainer.setOnClickListener {
            // With no saved addresses, for example addressCount 0, the user goes straight to the
            // add form; with one or more, the list opens.
            if (orderingPresenter.addressCount < 1) {
                showAddEditAddressBottomSheet()
            } else {
                showAddressesBottomSheet()
            }
        }

        requireBinding().activityOrderingPaymentMethodList.apply {
            // Vertical scrolling is turned off so the short payment list scrolls with the screen
            // rather than on its own.
            layoutManager =
                object : LinearLayoutManager(applicationContext) {
                    override fun canScrollVertically(): Boolean = false
                }
            addItemDecoration(VerticalSpaceItemDecoration(8))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = paymentMethodAdapter
        }

        // The button and the e-mail note open the same editor; showPaycheckOption decides which of
        // the two is visible.
        requireBinding().getPayCheckButton.setOnClickListener {
            orderingPresenter.onEditPaycheckOptionsClicked()
        }

        requireBinding().paycheckEmailNote.setOnClickListener {
            orderingPresenter.onEditPaycheckOptionsClicked()
        }

        requireBinding().timeTypeContainer.setOnClickListener {
            orderingPresenter.onDeliveryTimeClicked()
        }

        // The basket count is passed twice: once to choose the plural form and once as the format
        // argument, so with 3 products the plural for 3 is picked and 3 is put into it.
        requireBinding().priceTitle.text =
            this.resources.getQuantityString(
                R.plurals.plurals_basket_products,
                cartPresenter.productsCountInBasket,
                cartPresenter.productsCountInBasket
            )

        requireBinding().createOrder.setOnClickListener {
            // The generic button does not create the order here; the presenter decides whether the
            // change dialog opens first, and that dialog's callback calls createOrder with the
            // entered amount.
            orderingPresenter.openEnteringChangeDialog()
        }

        requireBinding().googlePayButton.setOnClickListener {
            // An order is created only if the readiness check finishes without error and returns
            // true; a failed task and a false result both lead to the same toast.
            PaymentsUtil.isReadyToPay(paymentsClient).addOnCompleteListener { completedTask ->
                if (completedTask.isSuccessful && completedTask.result == true) {
                    orderingPresenter.createOrder(null)
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.alert_googlepay_not_supported),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        requireBinding().sberPayButton.setOnClickListener {
            // SberPay and SBP skip the change dialog and create the order with no change amount.
            orderingPresenter.createOrder(null)
        }

        requireBinding().sbpButton.setOnClickListener {
            orderingPresenter.createOrder(null)
        }
    }

    override fun setDeliveryType(isDelivery: Boolean) {
        val type = if (isDelivery) OrderType.DELIVERY else OrderType.PICKUP
        // The segment position is the enum ordinal, the same mapping the position listener reads
        // back with OrderType.get, so the enum order and the segment order must stay in step.
        requireBinding().deliveryTypeGroup.setPosition(type.ordinal, true)
    }

    override fun showShops() {
        val shopActivityIntent = Intent(this, ShopsActivity::class.java)
        // These flags are read by ShopsActivity; its result comes back under SHOP_ACTIVITY_CODE
        // and goes to onShopPicked.
        shopActivityIntent.putExtra("is_changing_delivery_method", true)
        shopActivityIntent.putExtra("is_close_after_pick", true)
        shopActivityIntent.putExtra("is_validation_required", true)
        startActivityForResult(shopActivityIntent, SHOP_ACTIVITY_CODE)
    }

    override fun showStoreAddress(address: String) {
        requireBinding().storeAddress.setText(address)
    }

    override fun fillDeliveryAddress(address: String) {
        requireBinding().deliveryAddress.setText(address)
    }

    /**
     * The two address containers are always toggled together, so only one of them is ever visible.
     */
    override fun showStoreAddressView() {
        requireBinding().deliveryAddressContainer.visibility = View.GONE
        requireBinding().storeAddressContainer.visibility = View.VISIBLE
    }

    override fun showDeliveryAddressView() {
        requireBinding().deliveryAddressContainer.visibility = View.VISIBLE
        requireBinding().storeAddressContainer.visibility = View.GONE
    }

    private fun showAddressesBottomSheet() {
        if (!addressesBottomSheet.isAdded)
            addressesBottomSheet.show(supportFragmentManager, "AddressesBottomSheetDialog")
    }

    private fun showAddEditAddressBottomSheet() {
        if (!addEditAddressBottomSheet.isAdded)
            addEditAddressBottomSheet.show(supportFragmentManager, "AddEditAddressBottomSheetDialog")
    }

    /**
     * The adapter gets the whole list each time, and selection is applied separately through
     * selectPaymentMethodByPosition.
     */
    override fun showPaymentMethods(paymentMethods: List<OrderPaymentType>) {
        paymentMethodAdapter.setPaymentMethods(paymentMethods)
    }

    /**
     * Each call inflates a new bottom sheet, so nothing is carried over from an earlier opening
     * except what comes in through the parameters.
     */
    override fun openPaycheckWindow(email: String, isReceivePromos: Boolean) {
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_payment_check, null)
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val inputLayout = bottomSheetView.findViewById<TextInputLayout>(R.id.edit_email_input_layout)
        val editText = bottomSheetView.findViewById<TextInputEditText>(R.id.edit_email)
        val doneButton = bottomSheetView.findViewById<TextView>(R.id.done_button)
        val clearButton = bottomSheetView.findViewById<ImageView>(R.id.clear_button)
        val gotPromosCheckbox = bottomSheetView.findViewById<Switch>(R.id.got_news_promos_checkbox)

        editText.setText(email)
        // The promo switch starts on when the user already opted in, or when no e-mail is saved
        // yet; with email "" it is on whatever isReceivePromos says.
        gotPromosCheckbox.isChecked = isReceivePromos || email.isEmpty()

        clearButton.setOnClickListener {
            editText.setText("")
        }

        doneButton.setOnClickListener {
            val correctedEmail = editText.text.toString().trim { it <= ' ' }
            // An empty field is accepted and saved as an empty e-mail. A non-empty field must pass
            // TextHelper.isEmailValid; if it fails, the error is shown and the sheet stays open.
            if (!TextUtils.isEmpty(correctedEmail) && !TextHelper.isEmailValid(correctedEmail)) {
                inputLayout.error = getString(R.string.error_email_invalid)
            } else {
                orderingPresenter.onPaymentCheckSettingChanged(correctedEmail, gotPromosCheckbox.isChecked)
                bottomSheetDialog.dismiss()
            }
        }

        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.show()
    }

    /**
     * A non-blank e-mail replaces the request button with a note that shows the address; null or
     * blank brings the button back and hides the note.
     */
    override fun showPaycheckOption(email: String?) {
        if (!email.isNullOrBlank()) {
            requireBinding().getPayCheckButton.visibility = View.GONE
            requireBinding().paycheckEmailNote.visibility = View.VISIBLE
            requireBinding().paycheckEmailNote.text = getString(R.string.paycheck_email_note, email)
        } else {
            requireBinding().getPayCheckButton.visibility = View.VISIBLE
            requireBinding().paycheckEmailNote.visibility = View.GONE
        }
    }

    /**
     * With show true this makes both views visible at once, so the either/or state from
     * showPaycheckOption holds only if that method runs after this one.
     */
    override fun showPaycheckSection(show: Boolean) {
        requireBinding().paycheckEmailNote.visibility = if (show) View.VISIBLE else View.GONE
        requireBinding().getPayCheckButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNearestTimeLoading(show: Boolean) {
        requireBinding().nearestTimeProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The time row cannot be clicked while the nearest time is still loading, so the presenter
        // never opens the picker with stale data.
        requireBinding().timeTypeContainer.isEnabled = !show
    }

    override fun setTimeType(type: Int) {
        // type is a string resource id, not literal text.
        requireBinding().timeTypeTitle.setText(type)
    }

    override fun updateDate(date: String, nearestTimeMinutes: Int) {
        // The approximate wait is appended only for a positive minute count. For example, date
        // "Today" with 30 minutes gives "Today ~ " followed by the plural string for 30; with 0
        // the date stays bare.
        val fullDate =
            date + if (nearestTimeMinutes > 0)
                " ~ ${this.resources.getQuantityString(R.plurals.plurals_nearest_time,
                    nearestTimeMinutes,
                    nearestTimeMinutes
                )}"
            else
                ""
        requireBinding().pickupTimeValue.text = fullDate
        // INVISIBLE rather than GONE keeps the space of the description, so the layout does not
        // shift when the wait disappears.
        requireBinding().pickupTimeDesc.visibility = if (nearestTimeMinutes > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun showSelectOrderDateDialog(title: String) {
        // Every callback first closes the open alerts. The first one clears the chosen date, the
        // second asks the presenter to keep the selected time, and the third only closes.
        timeDeliveryAlertDialog = SelectDeliveryDateAlertDialog.show(
            this, title,
            {
                hideOrderDialog()
                orderingPresenter.setOrderDate(null)
            },
            {
                hideOrderDialog()
                orderingPresenter.onGetOrderInSelectedTimeClicked()
            },
            {
                hideOrderDialog()
            }
        )
    }

    override fun showOrderDateDialog(
        orderDate: Date,
        city: CityOutput?,
        store: StoreOutput?,
        delivery: Boolean,
        nearestTimeMinutes: Int
    ) {
        // The parameters and the callback are set on every call, even when the sheet is already
        // showing, so the reused fragment always works on current values.
        selectOrderDateBottomSheetDialog.setParams(
            orderDate,
            delivery,
            nearestTimeMinutes,
            city,
            store
        ) { value ->
            orderingPresenter.setOrderDate(value)
            // Once a date is chosen, the presenter stores it first and then the sheet is
            // dismissed.
            hideOrderDateDialog()
        }
        if (!selectOrderDateBottomSheetDialog.isAdded) {
            selectOrderDateBottomSheetDialog.show(
                supportFragmentManager,
                SelectOrderDateBottomSheetDialog::class.java.name
            )
        }
    }

    override fun showInvalidTimeAlert(message: String) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            { hideOrderDialog() }, null
        )
    }

    /**
     * The caller's callback becomes the OK action, so the presenter decides the next step; this
     * alert does not close any other dialog itself.
     */
    override fun showDeliveryInvalidTimeAlertForTimePicker(
        message: String,
        afterThat: DialogPositiveButtonsClick
    ) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            afterThat, null
        )
    }

    /**
     * Pickup counterpart of the method above, with the same title and button, so the caller's
     * callback is again the only OK action.
     */
    override fun showPickupInvalidTimeAlert(message: String, afterThat: DialogPositiveButtonsClick) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            afterThat, null
        )
    }

    override fun showSum(sum: Double?) {
        // Only pickup totals are drawn here; in delivery mode this call does nothing, and
        // showDeliveryPrice fills the prices instead.
        if (!orderingPresenter.isDelivery) {
            requireBinding().activityOrderingSummaryPrice.text =
                TypeFaceRub.spanWithRoubleTypeface(this, "${sum?.formatPrice() ?: 0} ${mApplicationSettings.currency}")
            requireBinding().activityOrderingOrderPrice.text =
                TypeFaceRub.spanWithRoubleSmallTypeface(this, "${sum?.formatPrice() ?: 0} ${mApplicationSettings.currency}")

            requireBinding().activityOrderingDeliveryPrice.visibility = View.GONE
            requireBinding().activityOrderingDeliveryPriceTitle.visibility = View.GONE

            // For example, a null sum becomes 0.0 and disables the button, while 350.0 enables it.
            requireBinding().createOrder.isEnabled = (sum ?: 0.0) > 0.0
        }
    }

    override fun showDeliveryPrice(
        isDeliveryAvailable: Boolean,
        sum: Int?,
        deliveryPrice: Int?
    ) {
        // Null parts count as 0, so sum 1200 with delivery 150 shows 1200 for the order and 1350
        // in total. deliveryPrice is added even when delivery is unavailable and its row shows
        // "-".
        val fullSum = (sum ?: 0) + (deliveryPrice ?: 0)
        requireBinding().activityOrderingOrderPrice.text =
            TypeFaceRub.spanWithRoubleSmallTypeface(this, "${sum ?: 0} ${mApplicationSettings.currency}")
        // The delivery row shows "-" when delivery is unavailable, the price when it is positive,
        // and the free-delivery text when the price is null, zero or negative.
        if (!isDeliveryAvailable) {
            requireBinding().activityOrderingDeliveryPrice.text = "-"
        } else if (deliveryPrice != null && deliveryPrice > 0) {
            requireBinding().activityOrderingDeliveryPrice.text =
                TypeFaceRub.spanWithRoubleSmallTypeface(this, "$deliveryPrice ${mApplicationSettings.currency}")
        } else {
            requireBinding().activityOrderingDeliveryPrice.text = getString(R.string.free_delivery)
        }
        requireBinding().activityOrderingDeliveryPrice.visibility = View.VISIBLE
        requireBinding().activityOrderingDeliveryPriceTitle.visibility = View.VISIBLE
        requireBinding().activityOrderingSummaryPrice.text = TypeFaceRub.spanWithRoubleTypeface(
            this, "$fullSum ${mApplicationSettings.currency}")

        // Only the order sum gates the button here, not whether delivery is available. showSum,
        // showDeliveryPrice, showZoneInStopList and showReadyEnable all write this flag, so the
        // last call wins.
        requireBinding().createOrder.isEnabled = (sum ?: 0) > 0
    }

    override fun showZoneInStopList(inStopList: Boolean) {
        // A zone on the stop list disables all four pay buttons; leaving the list enables
        // createOrder again whatever the current sum is.
        requireBinding().stopListZone.visibility = if (inStopList) View.VISIBLE else View.GONE
        requireBinding().googlePayButton.isEnabled = !inStopList
        requireBinding().sberPayButton.isEnabled = !inStopList
        requireBinding().sbpButton.isEnabled = !inStopList
        requireBinding().createOrder.isEnabled = !inStopList
    }

    override fun showReadyEnable(enable: Boolean) {
        requireBinding().createOrder.isEnabled = enable
    }

    override fun enableReady(enable: Boolean) {
    }

    override fun payWithGooglePay(price: String, currencyType: String, publicId: String) {
        val request: PaymentDataRequest =
            PaymentsUtil.createPaymentDataRequest(
                PaymentsUtil.createTransaction(price, currencyType),
                publicId
            )

        // The request is built from the price, currency and publicId that the presenter passes in.
        paymentsClient
            .loadPaymentData(request)
            .run {
                // Inside run, this is the Task from loadPaymentData, and this@OrderingActivity is
                // the activity that receives the result under GOOGLE_PAY_REQUEST_CODE in
                // onActivityResult.
                AutoResolveHelper.resolveTask(this, this@OrderingActivity, GOOGLE_PAY_REQUEST_CODE)
            }
    }

    override fun payWithSberPay(bankInvoiceId: String, deeplink: String) {
        val unit = Uri.parse(deeplink)
        // The deep link is started first, and then the SberPay SDK is also asked to open the bank
        // app for the same invoice.
        startActivity(DeeplinkHelper.getIntentForPayment(this, unit))

        sberbankOnlineManager.openSberbankOnline(
            this,
            bankInvoiceId
        )
    }

    override fun payWithSbp(deeplink: String) {
        val unit = Uri.parse(deeplink)
        // SBP needs only the deep link from the presenter; there is no SDK call and no invoice id.
        startActivity(DeeplinkHelper.getIntentForPayment(this, unit))
    }

    override fun goToCardInfo(orderId: String) {
        val intent = Intent(this, CardPaymentActivity::class.java)
        // The new screen reads the order id from the "order_id" extra; checkout stays on the back
        // stack.
        intent.putExtra("order_id", orderId)
        startActivity(intent)
    }

    override fun goToOrdering() {
        // intentionally blank
    }

    override fun goToHistoryOrder(orderId: String?) {
        val intent = Intent(this, ProfileActivity::class.java)
        // The profile screen opens on order history, and orderId may be null. Calling finish takes
        // checkout off the back stack.
        intent.putExtra("open_history", true)
        intent.putExtra("orderId", orderId)
        startActivity(intent)
        finish()
    }

    override fun show3dsConfirmation(result: CreatePaymentByCryptogramMethodResponse.Result) {
        // The 3-D Secure fragment is not shown on a finishing activity or one without a window, so
        // a late server answer does nothing. md is sent as its string form.
        if (!isFinishing) {
            window?.let {
                ThreeDsDialogFragment.newInstance(
                    result.redirectUrl,
                    result.redirectParams.md.toString(),
                    result.redirectParams.paReq
                ).show(supportFragmentManager, "3DS")
            }
        }
    }

    override fun selectPaymentMethodByPosition(index: Int) {
        paymentMethodAdapter.selectItem(index)
    }

    /**
     * This shares FLAG_NOT_TOUCHABLE with showLoadingOrdering, so hiding either loader clears the
     * touch block even if the other is still running.
     */
    override fun showLoadingPayment(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // While loading, the whole window ignores touches, which blocks repeated taps on the pay
        // buttons until show is false.
        if (show) window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun showOnlinePayButton(paymentMethod: OrderPaymentType) {
        // CARD_ONLINE, CARD and CASH share the generic create button. SberPay and SBP each have
        // their own button. Exactly one button is visible for those five methods; the Google Pay
        // button stays hidden, as OrderPaymentType has no Google Pay.
        requireBinding().createOrder.visibility =
            if (listOf(OrderPaymentType.CARD_ONLINE, OrderPaymentType.CARD, OrderPaymentType.CASH).contains(paymentMethod)
            ) View.VISIBLE
            else View.GONE
        requireBinding().googlePayButton.visibility = View.GONE
        requireBinding().sberPayButton.visibility =
            if (paymentMethod == OrderPaymentType.SBER_PAY) View.VISIBLE else View.GONE
        requireBinding().sbpButton.visibility =
            if (paymentMethod == OrderPaymentType.SBP) View.VISIBLE else View.GONE
    }

    override fun openEnteringChangeDialog(amount: Double, currency: String) {
        // Amount, currency and callback are set before the sheet shows; if it is already showing,
        // only these fields change. The entered change goes straight to createOrder.
        enteringChangeBottomSheetDialog.amountOrder = amount
        enteringChangeBottomSheetDialog.currency = currency
        enteringChangeBottomSheetDialog.onChangeEntered = { changeFrom ->
            orderingPresenter.createOrder(changeFrom)
        }
        if (!enteringChangeBottomSheetDialog.isAdded) {
            enteringChangeBottomSheetDialog.show(
                supportFragmentManager,
                "EnteringChangeBottomSheetDialog"
            )
        }
    }

    override fun showLoadingOrdering(show: Boolean) {
        requireBinding().progressBar.visibility = if (show) View.VISIBLE else View.GONE
        if (show) window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        else window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Overload for a string resource id; the next one takes ready text. Both close through
     * hideOrderDialog.
     */
    override fun showOrderError(messageId: Int) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(messageId),
            getString(R.string.button_ok),
            null,
            { hideOrderDialog() }, null
        )
    }

    override fun showOrderError(message: String) {
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            message,
            getString(R.string.button_ok),
            null,
            { hideOrderDialog() }, null
        )
    }

    override fun showStoreOnStopAlert(userStore: StoreOutput, isShowChoseOtherStoreOption: Boolean) {
        // This alert is not stored in alertDialog, so the hide methods cannot cancel it. OK
        // confirms the delivery method type with false, and the second button exists only when the
        // flag allows picking another store, which opens the shop picker.
        AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            userStore.onStopReason,
            getString(R.string.button_ok),
            if (isShowChoseOtherStoreOption) getString(R.string.button_pick_other_store) else null,
            { orderingPresenter.confirmDeliveryMethodType(false) },
            { showShops() }
        )
    }

    override fun showCityStopListDialog(onStopReason: String) {
        // OK confirms the delivery method type with true; the second button switches the screen to
        // pickup through setDeliveryType(false).
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            onStopReason,
            getString(R.string.button_ok),
            getString(R.string.button_pick_order_by_self),
            { orderingPresenter.confirmDeliveryMethodType(true) },
            { setDeliveryType(false) }
        )
    }

    override fun orderCreateSuccessful(title: String, message: String, orderId: String?) {
        alertDialog = AlertDialogFactory.show(
            this, title, message, getString(R.string.button_ok), null,
            {
                // OK leads to order history, and that step also finishes checkout.
                goToHistoryOrder(orderId)
            },
            null
        )
    }

    override fun showInvalidOrderItemsError() {
        // Any open alert is closed first, so only the items error remains.
        hideOrderDialog()
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(R.string.error_invalid_order_items),
            getString(R.string.button_to_cart),
            null,
            {
                val cartIntent = Intent(this@OrderingActivity, CartActivity::class.java)
                // CLEAR_TOP brings an existing cart screen to the front and removes the activities
                // above it, this one included, when the cart is already on the back stack.
                cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(cartIntent)
            },
            null
        )
    }

    override fun showPaidDeliveryDialog(message: String, type: PaidDeliveryDialogType) {
        // The shared action for the two cases below whose first button adds goods; it starts the
        // menu without closing the alert.
        val goToMenu = DialogPositiveButtonsClick { startActivity(Intent(this, MenuActivity::class.java)) }
        when (type) {
            // With delivery unavailable, the first button switches the segment to pickup and the
            // second only closes.
            PaidDeliveryDialogType.DELIVERY_UNAVAILABLE -> {
                alertDialog = DeliveryPriceAlertDialog.show(
                    this, getString(R.string.attention), message,
                    getString(R.string.activity_ordering_checkout_out_pickup),
                    getString(R.string.button_cancel),
                    {
                        hideOrderDialog()
                        requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true)
                    },
                    { hideOrderDialog() }
                )
            }
            PaidDeliveryDialogType.ONLY_PAID_DELIVERY -> {
                alertDialog = DeliveryPriceAlertDialog.show(
                    this, getString(R.string.attention), message,
                    getString(R.string.activity_ordering_checkout),
                    getString(R.string.button_cancel),
                    {
                        // The address check flag is set before checkout continues into the change
                        // dialog, so the presenter checks the address on that pass.
                        orderingPresenter.setCheckDeliveryAddress(true)
                        orderingPresenter.openEnteringChangeDialog()
                        hideOrderDialog()
                    },
                    { hideOrderDialog() }
                )
            }
            // Below the minimum for paid delivery, the first button goes to the menu and the
            // second switches to pickup.
            PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_PAID_DELIVERY -> {
                alertDialog = DeliveryPriceAlertDialog.show(
                    this, getString(R.string.attention), message,
                    getString(R.string.activity_cart_add_goods),
                    getString(R.string.activity_ordering_checkout_out_pickup), goToMenu,
                    {
                        hideOrderDialog()
                        requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true)
                    }
                )
            }
            // Below the minimum for free delivery, the first button goes to the menu and the
            // second continues checkout with the address check on.
            PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_FREE_DELIVERY -> {
                alertDialog = DeliveryPriceAlertDialog.show(
                    this, getString(R.string.attention), message,
                    getString(R.string.activity_cart_add_goods),
                    getString(R.string.activity_ordering_checkout), goToMenu,
                    {
                        orderingPresenter.setCheckDeliveryAddress(true)
                        orderingPresenter.openEnteringChangeDialog()
                        hideOrderDialog()
                    }
                )
            }
            else -> {}
        }
    }

    override fun showDeliveryNotCalculated() {
        // OK has an empty action; the alert only tells the user to enter an address first.
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(R.string.alert_enter_delivery_address),
            getString(R.string.button_ok),
            null,
            {}, null
        )
    }

    override fun showCartDialog(message: Int) {
        // message is a resource id, and OK goes through cartPresenter.hideCartDialog instead of
        // closing the alert locally.
        alertDialog = AlertDialogFactory.show(
            this,
            getString(R.string.attention),
            getString(message),
            getString(R.string.button_ok),
            null,
            { cartPresenter.hideCartDialog() }, null
        )
    }

    override fun hideCartDialog() {
        // Unlike hideOrderDialog, this leaves timeDeliveryAlertDialog open.
        if (alertDialog != null && alertDialog!!.isShowing)
            alertDialog!!.cancel()
    }

    override fun showChangeProducts(sum: Double?) {
        // A null sum leaves the price part of the new-cost line empty.
        val message =
            this.getString(R.string.activity_cart_change_products) + "\n\n${TypeFaceRub.spanWithRoubleTypeface(
                    this,
                    "${this.getString(
                        R.string.activity_cart_new_cost,
                            sum?.formatPrice() ?: ""
                        )} ${mApplicationSettings.currency}"
                )}"
        alertDialog = AlertDialogFactory.show(
            this, getString(R.string.attention), message, getString(R.string.button_ok), getString(R.string.button_cancel),
            {
                // Accepting replaces the basket, closes the alert and finishes checkout.
                cartPresenter.replaceBasket()
                cartPresenter.hideCartDialog()
                finish()
            },
            {
                // Declining flips the delivery type to the other value, for example from pickup to
                // delivery.
                cartPresenter.hideCartDialog()
                if (!orderingPresenter.isDelivery) {
                    requireBinding().deliveryTypeGroup.setPosition(OrderType.DELIVERY.ordinal, true)
                } else {
                    requireBinding().deliveryTypeGroup.setPosition(OrderType.PICKUP.ordinal, true)
                }
            }
        )
    }

    override fun backToCart() {
        // Finishing returns to whatever screen is below checkout on the back stack.
        finish()
    }

    private fun hideOrderDateDialog() {
        // Dismissing only when added avoids acting on a fragment that was never shown.
        if (selectOrderDateBottomSheetDialog.isAdded)
            selectOrderDateBottomSheetDialog.dismiss()
    }

    private fun hideOrderDialog() {
        // Both tracked alerts are cancelled only if they are showing; the references are kept, and
        // the next alert replaces them.
        if (alertDialog != null && alertDialog!!.isShowing)
            alertDialog!!.cancel()
        if (timeDeliveryAlertDialog != null && timeDeliveryAlertDialog!!.isShowing)
            timeDeliveryAlertDialog!!.cancel()
    }

    private fun enlargeAreaView() {
        val views = arrayOf(
            requireBinding().deliveryTypeGroup, requireBinding().pickup, requireBinding().delivery,
            requireBinding().blockChangeDeliveryType, requireBinding().storeAddressContainer,
            requireBinding().deliveryAddressContainer, requireBinding().timeTypeContainer,
            requireBinding().createOrder
        )

        for (view in views) {
            // posting defers the work until the view is attached and laid out, so the parent's
            // size is known; each view's parent is cast to View, so every view in the list needs a
            // View parent.
            view.post {
                val viewParent = view.parent as View
                EnlargeAreaHelper.enlargeArea(viewParent, view, 40)
            }
        }
    }

    // override CartView

    override fun showLoading(show: Boolean) {
        // intentionally blank
    }

    override fun showFailLoad(show: Boolean) {
        // intentionally blank
    }

    override fun showClearBasket() {
        // intentionally blank
    }

    /**
     * Overload that takes text; on this screen only the resource-id overload of showCartDialog
     * shows an alert.
     */
    override fun showCartDialog(message: String?) {
        // intentionally blank
    }

    override fun setProducts(productList: Array<ProductOutput>?) {
        // intentionally blank
    }

    override fun setAdditionalProducts(additionalProducts: Array<ProductOutput>?) {
        // intentionally blank
    }

    override fun setPackagingItems(packagingItems: Array<OrderItemOutput>?) {
        // intentionally blank
    }

    override fun showAdditionalDialog(additionalProducts: List<ProductOutput>?) {
        // intentionally blank
    }

    override fun showGiftDialog(gift: GiftOutput?) {
        // intentionally blank
    }

    override fun setGiftProducts(gifts: List<Gift>?) {
        // intentionally blank
    }

    override fun showDataContainer(show: Boolean) {
        // intentionally blank
    }

    override fun showDelete(show: Boolean) {
        // intentionally blank
    }

    override fun setBasketEmpty(empty: Boolean) {
        // intentionally blank
    }

    /**
     * Store stop alerts on this screen come through showStoreOnStopAlert instead.
     */
    override fun showStoreStopListDialog(
        onStopReason: String?,
        isShowChoseOtherStoreOption: Boolean
    ) {
        // intentionally blank
    }
}
