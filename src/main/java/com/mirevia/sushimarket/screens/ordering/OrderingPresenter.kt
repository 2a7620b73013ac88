/*
 * Runs the checkout screen: it chooses between delivery and pickup, fills in the address, store,
 * time label and payment list, and asks the server for a delivery price or a cooking time that
 * becomes the "nearest time". On submit, it builds OrderData through the orderData getter, which
 * shows its own error dialogs. It then creates a delivery or pickup order and sends the resulting
 * OrderOutput to SberPay, SBP, card entry, a Google Pay cryptogram payment or a success alert,
 * depending on paymentMethod. Callbacks share _store, _calculateDelivery, _orderOutput,
 * _orderAlert, paymentMethod and nearestTimeMinutes. createOrder must set _orderData before any
 * create method reads requireOrderData, and once an order exists, later submits reuse it instead
 * of creating another.
 */
package com.mirevia.sushimarket.screens.ordering

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.wallet.PaymentData
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.application.AppController
import com.mirevia.sushimarket.core.enumerations.ClientGender
import com.mirevia.sushimarket.core.enumerations.OrderConfirmType
import com.mirevia.sushimarket.core.enumerations.OrderPaymentType
import com.mirevia.sushimarket.core.enumerations.OrderType
import com.mirevia.sushimarket.core.enumerations.PaidDeliveryDialogType
import com.mirevia.sushimarket.core.extensions.getFormatTime
import com.mirevia.sushimarket.core.extensions.workingTimesDelivery
import com.mirevia.sushimarket.core.extensions.getWorkingTimesOnlineOrders
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.core.schemas.OrderAlert
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.core.schemas.StoreOutput
import com.mirevia.sushimarket.core.schemas.requests.CalculateDeliveryMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.CreateDeliveryOrderMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.CreatePaymentByCryptogramMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.CreatePickupOrderMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.GetCookingTimeRequest
import com.mirevia.sushimarket.core.schemas.requests.RegOrderOnBankAlterPayRequest
import com.mirevia.sushimarket.core.schemas.requests.SetOrderPaymentTypeMethodRequest
import com.mirevia.sushimarket.core.schemas.requests.UpdateMyProfileMethodRequest
import com.mirevia.sushimarket.core.schemas.responses.CalculateDeliveryMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.CreateOrderMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.CreatePaymentByCryptogramMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.GetCookingTimeResponse
import com.mirevia.sushimarket.core.schemas.responses.RegOrderOnBankAlterPayResponse
import com.mirevia.sushimarket.core.schemas.responses.SetOrderPaymentTypeMethodResponse
import com.mirevia.sushimarket.core.schemas.responses.UpdateMyProfileMethodResponse
import com.mirevia.sushimarket.presentation.dialogs.AlertDialogFactory
import com.mirevia.sushimarket.managers.ApplicationSettings
import com.mirevia.sushimarket.managers.Basket
import com.mirevia.sushimarket.managers.addresses.Address
import com.mirevia.sushimarket.managers.addresses.ApplicationAddresses
import com.mirevia.sushimarket.presentation.base.BasePresenter
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.DeeplinkHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.NetworkHelper.getErrorMessage
import com.mirevia.sushimarket.utils.NetworkHelper.isOrderError
import com.mirevia.sushimarket.utils.NetworkHelper.isPaymentError
import com.mirevia.sushimarket.utils.NetworkHelper.isResponseValid
import com.mirevia.sushimarket.utils.NetworkHelper.logNetworkError
import com.mirevia.sushimarket.utils.SentryHelper
import com.mirevia.sushimarket.utils.WorkingTimeHelper
import com.mirevia.sushimarket.utils.YandexMetricaHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import com.yandex.metrica.YandexMetrica
import io.sentry.protocol.Request
import java.util.Calendar
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Date
import javax.inject.Inject
import moxy.InjectViewState
import sberpay.sdk.sberpaysdk.domain.SberbankOnlineManager

/**
 * Moxy generates the view state from this annotation, so every viewState call below goes through
 * that generated state rather than straight to a view reference.
 */
@InjectViewState
class OrderingPresenter : BasePresenter<OrderingView>() {
    /**
     * Returns -1 whenever the left operand is CASH; any other pair falls back to Enum.compareTo,
     * which orders constants by declaration order.
     */
    private val fillPaymentMethodComparator =
            Comparator { t1: OrderPaymentType, t2: OrderPaymentType ->
                return@Comparator if (t1 == OrderPaymentType.CASH) -1
                else t1.compareTo(t2)
            }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var serverApiService: ServerApiService

    @Inject
    lateinit var applicationSettings: ApplicationSettings

    @Inject
    lateinit var applicationAddresses: ApplicationAddresses

    @Inject
    lateinit var basket: Basket

    /**
     * Set first by fillPaymentMethod on attach or by setPaymentMethod; createOrder, the create and
     * pay methods all read it, so calling them before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentMethod: OrderPaymentType

    /**
     * Used only to test whether the Sberbank Online app is installed when building the payment
     * list.
     */
    private val sberbankOnlineManager = SberbankOnlineManager()

    /**
     * Snapshot of the validated order fields, assigned by createOrder and openEnteringChangeDialog
     * just before any order request is built.
     */
    private var _orderData: OrderData? = null
    /**
     * Null means "as soon as possible"; a non-null value is formatted and sent as the delivery or
     * pickup time.
     */
    private var _orderDate: Date? = null
    /**
     * Pickup store in use, copied from applicationSettings.userPickupStore; the pickup time checks
     * and the order picker dialog read this copy rather than settings.
     */
    private var _store: StoreOutput? = null
    /**
     * Last accepted delivery calculation, from either the server or the address manager's cache;
     * checkDeliveryAddress and the delivery price in orderData depend on it.
     */
    private var _calculateDelivery: CalculateDeliveryMethodResponse.Result? = null
    /**
     * When true, orderData skips the checkDeliveryAddress dialogs; every newly accepted
     * calculation resets it to false so the new price is checked again.
     */
    private var _checkDeliveryAddress = false
    /**
     * Order already created on the server; while non-null, createOrder pays for or updates this
     * order instead of creating a new one.
     */
    private var _orderOutput: OrderOutput? = null
    /**
     * Alert returned with the created order, shown on success and stored again when only the
     * payment type changes.
     */
    private var _orderAlert: OrderAlert? = null
    /**
     * Throws IllegalStateException when _orderData is null, so the create methods must only run
     * after createOrder has assigned it.
     */
    private val requireOrderData: OrderData
        get() = checkNotNull(_orderData)
    /**
     * True when there is no city or its hasDelivery flag is null or false.
     */
    val onlyPickup: Boolean
        get() = !(applicationSettings.city?.hasDelivery ?: false)
    val isDelivery: Boolean
        get() = applicationSettings.isDelivery
    val addressCount: Int
        get() = applicationAddresses.addressCount

    /**
     * Injection happens at construction, before Moxy can call any lifecycle method that reads the
     * lateinit fields.
     */
    init {
        AppController.getComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Attaches the current city name as a custom key for reports, with the literal text "null"
        // when no city is set.
        AppController.getApplicationHelper()
            .setCustomKey("CITY_NAME", applicationSettings.city?.name ?: "null")
        // Draws the delivery type, address and time caption first, then applies the stored
        // delivery choice, which may start a network request, and subscribes to address changes
        // last.
        fillFields()
        onUserPickedDeliveryMethod(isDelivery)
        setDeliveryAddressUpdateListener()
    }

    /**
     * Runs on every attach, so the store address and payment list are rebuilt each time the view
     * comes back.
     */
    override fun attachView(view: OrderingView) {
        super.attachView(view)
        fillStoreAddress()
        fillPaymentMethod()
    }

    /**
     * Null shows the "nearest time" caption with the current nearestTimeMinutes; a real date is
     * shown formatted in the device locale with -1 as the minute count.
     */
    fun setOrderDate(orderDate: Date?) {
        _orderDate = orderDate
        if (orderDate == null) {
            viewState.updateDate(
                context.getString(R.string.activity_ordering_near_time),
                nearestTimeMinutes
            )
        } else {
            // -1 tells the view there is no nearest-time minute count to show next to an explicit
            // date.
            viewState.updateDate(
                DateTimeHelper.getDate_DD_MM_YYYY_in_HH_MM(
                    orderDate,
                    LocaleHelper.getCurrentLocale(AppController.getComponent().provideContext().resources)
                ), -1
            )
        }
    }

    /**
     * Prefills the paycheck window from the stored profile, using an empty email and no newsletter
     * subscription when there is no profile.
     */
    fun onEditPaycheckOptionsClicked() {
        val profile = applicationSettings.getProfile()
        viewState.openPaycheckWindow(profile?.email ?: "", profile?.subscribeNews ?: false)
    }

    /**
     * Pickup needs a store and delivery needs an address in the current city before the
     * date-choice dialog can open; otherwise an error is shown and nothing else happens.
     */
    fun onDeliveryTimeClicked() {
        if (!isDelivery && _store == null) {
            viewState.showOrderError(R.string.activity_ordering_store_is_empty)
            return
        }
        if (isDelivery && address == null) {
            viewState.showOrderError(R.string.activity_ordering_delivery_address_is_empty)
            return
        }
        showNearestOrParticularDateDialog()
    }

    /**
     * Checks that the city (delivery) or store (pickup) exists, then warns when the current moment
     * is outside today's working window; the warning's positive button still opens the time
     * picker.
     */
    fun onGetOrderInSelectedTimeClicked() {
        if (isDelivery) {
            if (applicationSettings.city == null) {
                viewState.showOrderError(R.string.activity_ordering_city_is_empty)
                return
            }
        } else {
            if (_store == null) {
                viewState.showOrderError(R.string.activity_ordering_store_is_empty)
                return
            }
        }
        // When the time is invalid, the picker opens only from the dialog callback; a valid time
        // opens it directly.
        if (!isOrderTimeValid) {
            if (isDelivery) {
                showDeliveryInvalidTimeWarning(AlertDialogFactory.DialogPositiveButtonsClick {
                    showOrderPickerDialog()
                })
            } else {
                showPickUpInvalidTimeWarning(AlertDialogFactory.DialogPositiveButtonsClick {
                    showOrderPickerDialog()
                })
            }
        } else {
            showOrderPickerDialog()
        }
    }

    /**
     * Chooses the working-time check for the current delivery mode.
     */
    private val isOrderTimeValid: Boolean
        get() = if (isDelivery) isDeliveryOrderTimeValid else isPickupOrderTimeValid

    /**
     * Does nothing when the requested type matches the current one, so re-selecting it restarts no
     * calculation or cooking-time request.
     */
    fun changeOrderType(orderType: OrderType) {
        if (isDelivery != orderType.isDelivery) {
            onUserPickedDeliveryMethod(orderType.isDelivery)
        }
    }

    /**
     * Returns the default saved address only when it exists, a city is selected and the address's
     * non-blank city id equals that city's _id; a default index of -1 yields null.
     */
    val address: Address?
        get() {
            val defaultAddressIndex = applicationAddresses.defaultAddressIndex
            if (defaultAddressIndex != -1) {
                val address = applicationAddresses.getAddressByIndex(defaultAddressIndex)
                val city = applicationSettings.city
                if (address != null && city != null) {
                    val cityId = address.getCityId()
                    if (!cityId.isNullOrBlank() && cityId == city._id) {
                        return address
                    }
                }
            }
            return null
        }

    /**
     * Persists the mode, then either returns to the cart when the city or store is on stop, or
     * resets the caption and date and starts the matching server request.
     */
    fun confirmDeliveryMethodType(isDelivery: Boolean) {
        if (isDelivery) {
            applicationSettings.setIsDelivery(true)
            val city = applicationSettings.city
            if (city?.isOnStop == true) {
                viewState.backToCart()
            } else {
                setTimeType()
                // Clearing the date first makes the caption read "nearest time" before
                // calculateDelivery resets the minutes to -1 and waits for the server.
                setOrderDate(null)
                viewState.showDeliveryAddressView()
                fillAddress()
                calculateDelivery()
            }
        } else {
            applicationSettings.setIsDelivery(false)
            // The store is refreshed from settings before the stop check so the cooking-time
            // request and later pickup checks use the store just chosen.
            _store = applicationSettings.userPickupStore
            if (_store?.isOnStop == true) {
                viewState.backToCart()
            } else {
                setTimeType()
                // Same reset as for delivery; getCookingTime then fills in the minutes.
                setOrderDate(null)
                viewState.showStoreAddressView()
                getCookingTime()
            }
        }
    }

    /**
     * Handles the result of the store picker: a stopped store sends the user back to the cart,
     * otherwise the store goes through the same city and stop checks as on first attach.
     */
    fun onShopPicked() {
        val pickupStore = applicationSettings.userPickupStore
        if (pickupStore?.isOnStop == true) {
            viewState.backToCart()
        } else {
            checkPickedShop()
        }
    }

    /**
     * The getter has side effects: each failed check shows an error dialog and returns null, so
     * callers just stop on null. The name and phone fall back to empty text when there is no
     * profile.
     */
    val orderData: OrderData?
        get() {
            val name = applicationSettings.getProfile()?.firstName ?: ""
            val phone = applicationSettings.getProfile()?.phone ?: ""
            if (isDelivery) {
                val c = applicationSettings.city
                if (c == null) {
                    viewState.showOrderError(R.string.activity_ordering_city_is_empty)
                    return null
                }
                if (address == null) {
                    viewState.showOrderError(R.string.activity_ordering_delivery_address_is_empty)
                    return null
                }
                // With the flag set, the address check is skipped entirely; otherwise a failing
                // check has already shown its own dialog.
                if (!_checkDeliveryAddress && !checkDeliveryAddress()) return null
            } else {
                val s = _store
                val c = applicationSettings.city
                if (c == null) {
                    viewState.showOrderError(R.string.activity_ordering_city_is_empty)
                    return null
                }
                if (s == null) {
                    viewState.showOrderError(R.string.activity_ordering_store_is_empty)
                    return null
                }
            }
            // Only delivery orders carry a price, taken from the last accepted calculation and
            // converted with toInt; pickup always passes null.
            val deliveryPriceRub =
                    if (applicationSettings.isDelivery) _calculateDelivery?.deliveryPriceRub
                    else null
            return OrderData(_orderDate, name, phone, OrderConfirmType.SMS, deliveryPriceRub?.toInt())
        }

    /**
     * Lets the view skip the next checkDeliveryAddress pass; any later accepted calculation resets
     * it to false.
     */
    fun setCheckDeliveryAddress(checkDeliveryAddress: Boolean) {
        _checkDeliveryAddress = checkDeliveryAddress
    }

    /**
     * Sends a profile update that keeps the stored name, gender and birthday and replaces only the
     * email and newsletter flag. On success, the returned profile is stored and the paycheck
     * option shows the entered email.
     */
    fun onPaymentCheckSettingChanged(enteredEmail: String, checked: Boolean) {
        viewState.showLoadingOrdering(true)
        val profile = applicationSettings.getProfile()
        val requestBody = UpdateMyProfileMethodRequest()
        requestBody.setSession(applicationSettings.getSession())
        requestBody.setSession(applicationSettings.getSession())
        requestBody.setFirstName(profile?.firstName ?: "")
        requestBody.setGender(profile?.gender ?: ClientGender.NONE)
        requestBody.setEmail(enteredEmail)
        requestBody.setSubscribeNews(checked)
        requestBody.setBirthday(profile?.birthday)
        // Registering the subscription ties it to the presenter's lifetime, so a response arriving
        // after destruction does not touch the view.
        unSubscribeOnDestroy(
                serverApiService.UpdateMyProfileMethod(requestBody)
                        .compose(RxUtils.applySchedulers())
                        .subscribe({ updateMyProfileMethodResponse: UpdateMyProfileMethodResponse ->
                            viewState.showLoadingOrdering(false)
                            // The loading indicator is already hidden for both outcomes; only a
                            // valid response replaces the stored profile.
                            if (isResponseValid(updateMyProfileMethodResponse)) {
                                applicationSettings.setProfile(updateMyProfileMethodResponse.result.profile)
                                viewState.showPaycheckOption(enteredEmail)
                            } else {
                                viewState.showOrderError(getErrorMessage(updateMyProfileMethodResponse))
                            }
                        }) { throwable: Throwable? ->
                            logNetworkError(throwable!!, javaClass.simpleName)
                            // Network failures are logged and reported as no connection, with the
                            // loading indicator hidden as on the success path.
                            viewState.showLoadingOrdering(false)
                            viewState.showOrderError(R.string.server_no_connection)
                        })
    }

    /**
     * Stores the choice, shows the paycheck section only for SBER_PAY, SBP and CARD_ONLINE, and
     * fills the paycheck email only when a profile exists.
     */
    fun setPaymentMethod(paymentMethod: OrderPaymentType) {
        this.paymentMethod = paymentMethod
        val onlineMethod = paymentMethod == OrderPaymentType.SBER_PAY
                || paymentMethod == OrderPaymentType.SBP
                || paymentMethod == OrderPaymentType.CARD_ONLINE
        viewState.showPaycheckSection(onlineMethod)
        if (onlineMethod && (applicationSettings.getProfile() != null)) {
            viewState.showPaycheckOption(applicationSettings.getProfile()?.email)
        }
        // Called for every method so the view can switch the submit button to match the selection.
        viewState.showOnlinePayButton(paymentMethod)
    }

    /**
     * False when there is no city or no window today. Otherwise it checks whether the current
     * moment lies in today's delivery window, which WorkingTimeHelper picks using
     * nearestTimeMinutes (-1 until a calculation arrives).
     */
    private val isDeliveryOrderTimeValid: Boolean
        get() {
            val calendarTimeNow = Calendar.getInstance()
            val city = applicationSettings.city ?: return false
            val workingTimes = city.workingTimesDelivery
            val workingTime = WorkingTimeHelper.getTodayWorkingTime(
                workingTimes,
                nearestTimeMinutes
            ) ?: return false
            return workingTime.contains(calendarTimeNow)
        }

    /**
     * Same check as for delivery, but it uses the pickup store's online-order working times and is
     * false while no store is set.
     */
    private val isPickupOrderTimeValid: Boolean
        get() {
            val calendarTimeNow = Calendar.getInstance()
            val store = _store ?: return false
            val workingTimes = store.migrateToStore().getWorkingTimesOnlineOrders()
            val workingTime = WorkingTimeHelper.getTodayWorkingTime(
                workingTimes,
                nearestTimeMinutes
            ) ?: return false
            return workingTime.contains(calendarTimeNow)
        }

    /**
     * Shows the formatted default address, or the "enter address" prompt when address returns
     * null.
     */
    private fun fillAddress() {
        val address = address
        if (address != null) viewState.fillDeliveryAddress(address.getNewAddress(context).toString())
        else viewState.fillDeliveryAddress(context.getString(R.string.activity_ordering_enter_address))
    }

    private fun setTimeType() {
        viewState.setTimeType(
                if (isDelivery) R.string.activity_ordering_delivery_time
                else R.string.activity_ordering_self_export_time
        )
    }

    /**
     * Pickup only; without a store in settings the screen keeps its previous state.
     */
    private fun fillStoreAddress() {
        if (!isDelivery) {
            val store = applicationSettings.userPickupStore ?: return
            // Picking up from a different store resets any chosen time back to the nearest
            // time.
            if (_store?._id != store._id) _orderDate = null
            _store = store
            viewState.showStoreAddress(store.address)
        }
    }

    /**
     * Takes payment identifiers from the city when delivering or from the pickup store otherwise,
     * maps them with OrderPaymentType.fromIdentifier and drops SBER_PAY when the banking app is
     * missing.
     */
    private fun fillPaymentMethod() {
        // SberPay is offered only when the Sberbank Online app is installed
        val methods: List<OrderPaymentType>? =
            if (applicationSettings.isDelivery) {
                applicationSettings.city?.paymentTypes?.toList()?.mapNotNull { paymentType ->
                    if (OrderPaymentType.fromIdentifier(paymentType) == OrderPaymentType.SBER_PAY
                        && !sberbankOnlineManager.isSberbankOnlineInstalled(context)
                    ) {
                        return@mapNotNull null
                    }
                    return@mapNotNull OrderPaymentType.fromIdentifier(paymentType)
                }
            } else {
                applicationSettings.userPickupStore?.paymentTypes?.toList()?.mapNotNull { paymentType ->
                    if (OrderPaymentType.fromIdentifier(paymentType) == OrderPaymentType.SBER_PAY
                        && !sberbankOnlineManager.isSberbankOnlineInstalled(context)
                    ) {
                        return@mapNotNull null
                    }
                    return@mapNotNull OrderPaymentType.fromIdentifier(paymentType)
                }
            }


        // A null or empty result becomes a single CASH option; for example, a city offering only
        // SBER_PAY on a device without the banking app ends up with just CASH.
        val safeMethods = (methods?.sortedWith(fillPaymentMethodComparator) ?: emptyList())
            .ifEmpty { return@ifEmpty listOf(OrderPaymentType.CASH) }
        // The first attach picks a default. Later attaches keep the user's choice unless that
        // choice is no longer offered, in which case the first offered method is picked.
        if (!::paymentMethod.isInitialized || paymentMethod !in safeMethods) paymentMethod = safeMethods[0]

        // After the previous line, paymentMethod is always an element of safeMethods, so the index
        // passed below is never -1.
        viewState.showPaymentMethods(safeMethods)
        viewState.selectPaymentMethodByPosition(
            safeMethods.indexOf(paymentMethod)
        )
    }

    /**
     * First-attach drawing of the parts that do not need a network call.
     */
    private fun fillFields() {
        viewState.setDeliveryType(isDelivery)
        fillAddress()
        setTimeType()
    }

    /**
     * Opens the choice between the nearest time and a specific date, with the title matching the
     * mode; pickup without a store shows an error instead.
     */
    private fun showNearestOrParticularDateDialog() {
        if (!isDelivery && _store == null) {
            viewState.showOrderError(R.string.activity_ordering_store_is_empty)
            return
        }
        viewState.showSelectOrderDateDialog(
                if (isDelivery) context.getString(R.string.activity_ordering_delivery_time)
                else context.getString(R.string.activity_ordering_self_export_time)
        )
    }

    /**
     * Without a city nothing is shown and afterThat never runs. Without a window today, a "not
     * available today" text is shown; otherwise the text contains today's start and end times.
     */
    private fun showDeliveryInvalidTimeWarning(afterThat: AlertDialogFactory.DialogPositiveButtonsClick) {
        val city = applicationSettings.city ?: return
        val workingTimes = city.workingTimesDelivery
        val workingTime = WorkingTimeHelper.getTodayWorkingTime(workingTimes, nearestTimeMinutes)
        if (workingTime == null) {
            viewState.showDeliveryInvalidTimeAlertForTimePicker(
                    context.getString(R.string.order_dialog_delivery_not_available_today),
                    afterThat
            )
            return
        }
        // Each part goes through getFormatTime before joining; for example, a window starting at
        // hour 9, minute 5 becomes getFormatTime(9) + ":" + getFormatTime(5).
        val deliveryStartTime =
                workingTime.start[HOUR_OF_DAY].getFormatTime() + ":" + workingTime.start[MINUTE].getFormatTime()
        val deliveryEndTime =
                workingTime.endInclusive[HOUR_OF_DAY].getFormatTime() + ":" + workingTime.endInclusive[MINUTE].getFormatTime()
        viewState.showDeliveryInvalidTimeAlertForTimePicker(
                context.getString(
                        R.string.invalid_time_delivery_user_time,
                        deliveryStartTime,
                        deliveryEndTime
                ),
                afterThat
        )
    }

    /**
     * Pickup counterpart: it uses the store's online-order times and returns silently when no
     * store is held.
     */
    private fun showPickUpInvalidTimeWarning(afterThat: AlertDialogFactory.DialogPositiveButtonsClick) {
        val pickupStore = _store ?: return
        val pickupStoreWorkingTimes = pickupStore.migrateToStore().getWorkingTimesOnlineOrders()
        val workingTime = WorkingTimeHelper.getTodayWorkingTime(
            pickupStoreWorkingTimes, nearestTimeMinutes
        )
        // The no-window case goes through the delivery alert method with the pickup text, while
        // the windowed case below uses the pickup alert method.
        if (workingTime == null) {
            viewState.showDeliveryInvalidTimeAlertForTimePicker(
                    context.getString(R.string.order_dialog_pickup_not_available_today),
                    afterThat
            )
            return
        }
        val pickupStartTime =
                workingTime.start[HOUR_OF_DAY].getFormatTime() + ":" + workingTime.start[MINUTE].getFormatTime()
        val pickupEndTime =
                workingTime.endInclusive[HOUR_OF_DAY].getFormatTime() + ":" + workingTime.endInclusive[MINUTE].getFormatTime()
        viewState.showPickupInvalidTimeAlert(
                context.getString(
                        R.string.invalid_time_pickup_user_time,
                        pickupStartTime,
                        pickupEndTime
                ),
                afterThat
        )
    }

    /**
     * Resets the nearest time to -1, then asks the server for price, availability and delivery
     * minutes for the default address and basket total. The ready button stays disabled until a
     * response is accepted.
     */
    private fun calculateDelivery() {
        setNearestTime(-1)
        val address = address
        // Without an address, the view shows delivery as unavailable, with the basket total and a
        // price of 0, and no request is sent.
        if (address == null) {
            viewState.showDeliveryPrice(
                    false, basket.getOrderSummaryWithPackaging().toInt(), 0
            )
            return
        }
        val city = applicationSettings.city
        val cityId = city?._id
        // A missing city and a blank id are both reported as an empty city.
        if (cityId.isNullOrBlank()) {
            viewState.showOrderError(R.string.activity_ordering_city_is_empty)
            return
        }
        viewState.showNearestTimeLoading(true)
        viewState.showLoadingOrdering(true)
        viewState.showReadyEnable(false)
        val request = CalculateDeliveryMethodRequest()
        request.setCityId(city?._id)
        request.setDeliveryAddressStreet(address.getStreet())
        request.setDeliveryAddressBuilding(address.getBuilding())
        // Any fraction of the basket total is dropped before sending; for example, 1234.5 is sent
        // as 1234.0.
        request.setOrderSumRub(basket.getOrderSummaryWithPackaging().toInt().toDouble())
        request.setCoordinates(address.getCoordinates().toList())

        unSubscribeOnDestroy(
                serverApiService.CalculateDeliveryMethod(request)
                        .compose(RxUtils.applySchedulers())
                        .subscribe({ deliveryResponse: CalculateDeliveryMethodResponse ->
                            viewState.showLoadingOrdering(false)
                            viewState.showNearestTimeLoading(false)
                            // A response is accepted only when it is valid and all four flags or
                            // limits are non-null; otherwise an error is shown and the ready
                            // button stays disabled.
                            if (isResponseValid(deliveryResponse)
                                    && deliveryResponse.result.isDeliveryAvailable != null
                                    && deliveryResponse.result.minimumOrderSumRub != null
                                    && deliveryResponse.result.freeDeliverySumRub != null
                                    && deliveryResponse.result.isPriceCalculated != null
                            ) {
                                // The server's delivery minutes become the nearest time used by
                                // the caption and the working-time checks.
                                val time = deliveryResponse.result.deliveryMinutes
                                setNearestTime(time)
                                viewState.showReadyEnable(true)
                                _calculateDelivery = deliveryResponse.result
                                // A new calculation invalidates any earlier bypass, so the next
                                // orderData runs checkDeliveryAddress against these values.
                                _checkDeliveryAddress = false
                                viewState.showDeliveryPrice(
                                        deliveryResponse.result.isDeliveryAvailable,
                                        basket.getOrderSummaryWithPackaging().toInt(),
                                        deliveryResponse.result.deliveryPriceRub?.toInt()
                                )
                                viewState.showZoneInStopList(deliveryResponse.result.inStopList)
                            } else {
                                viewState.showOrderError(getErrorMessage(deliveryResponse))
                            }
                        }) { throwable: Throwable? ->
                            logNetworkError(throwable!!, javaClass.simpleName)
                            viewState.showLoadingOrdering(false)
                            viewState.showNearestTimeLoading(false)
                            viewState.showOrderError(R.string.server_no_connection)
                        })
    }

    /**
     * Resets the nearest time, then asks for the cooking time of the store in settings, identified
     * by its supplierId converted to Int, and stores the returned minutes as the nearest time.
     */
    private fun getCookingTime() {
        setNearestTime(-1)
        val pickup = applicationSettings.userPickupStore
        // A store with an empty _id counts as no store and shows the empty-store error without any
        // request.
        if (pickup != null && !TextUtils.isEmpty(pickup._id)) {
            viewState.showNearestTimeLoading(true)
            val request = GetCookingTimeRequest()
            request.setSession(applicationSettings.getSession())
            request.setShopId(pickup.supplierId.toInt())
            val subscription = serverApiService.getCookingTime(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ cookingTimeResponse: GetCookingTimeResponse ->
                    viewState.showNearestTimeLoading(false)
                    if (isResponseValid(cookingTimeResponse)) {
                        setNearestTime(cookingTimeResponse.result.value.minutes)
                    } else {
                        viewState.showOrderError(getErrorMessage(cookingTimeResponse))
                    }
                }) { throwable: Throwable? ->
                    logNetworkError(throwable!!, javaClass.simpleName)
                    viewState.showNearestTimeLoading(false)
                    viewState.showOrderError(R.string.server_no_connection)
                }
            unSubscribeOnDestroy(subscription)
        } else {
            viewState.showOrderError(R.string.activity_ordering_store_is_empty)
        }
    }

    /**
     * Minutes until the earliest possible order time; -1 means not known yet. It is shared by the
     * caption, the time checks and the order picker dialog.
     */
    private var nearestTimeMinutes = -1

    /**
     * Stores the minutes and rewrites the date caption with the nearest-time text and those
     * minutes.
     */
    private fun setNearestTime(time: Int) {
        nearestTimeMinutes = time
        viewState.updateDate(context.getString(R.string.activity_ordering_near_time),
            time)
    }

    /**
     * For delivery, a stopped city shows the stop dialog with its reason instead of switching;
     * pickup always goes through the store checks.
     */
    private fun onUserPickedDeliveryMethod(isDelivery: Boolean) {
        if (isDelivery) {
            val city = applicationSettings.city
            if (city?.isOnStop == true) {
                viewState.showCityStopListDialog(city.onStopReason)
            } else {
                confirmDeliveryMethodType(true)
            }
        } else {
            checkPickedShop()
        }
    }

    /**
     * A store is used only when it belongs to the current city; otherwise the store list opens.
     */
    private fun checkPickedShop() {
        val pickupStore = applicationSettings.userPickupStore
        if (pickupStore != null && pickupStore.cityId == applicationSettings.city?._id) {
            val stopList = pickupStore.isOnStop
            if (stopList == true) {
                // The second argument is true only when the city reports more than one store; a
                // null count is treated as 1, which gives false.
                viewState.showStoreOnStopAlert(pickupStore,
                    (applicationSettings.city?.storesCount ?: 1) > 1
                )
            } else {
                confirmDeliveryMethodType(false)
            }
        } else {
            viewState.showShops()
        }
    }

    /**
     * Each address-index change redraws the address. A cached calculation from the address manager
     * is applied the same way as a server response; without one, a new calculation is requested.
     */
    private fun setDeliveryAddressUpdateListener() {
        // Reuse the delivery calculation cached by the address manager, otherwise request a new one
        unSubscribeOnDestroy(
            applicationAddresses.addressIndexChanged()
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    {
                        fillAddress()
                        // This branch repeats the success path of calculateDelivery, including
                        // resetting the bypass flag, but without a network call.
                        val delivery = applicationAddresses.calculateDelivery
                        if (delivery != null) {
                            viewState.showLoadingOrdering(false)
                            viewState.showReadyEnable(true)
                            _calculateDelivery = delivery
                            _checkDeliveryAddress = false
                            val time = delivery.deliveryMinutes
                            setNearestTime(time)
                            viewState.showDeliveryPrice(
                                delivery.isDeliveryAvailable,
                                basket.getOrderSummaryWithPackaging().toInt(),
                                delivery.deliveryPriceRub?.toInt()
                            )
                            viewState.showZoneInStopList(delivery.inStopList)
                        } else {
                            calculateDelivery()
                        }
                    }
                ) { throwable: Throwable -> throwable.printStackTrace() })
    }

    /**
     * Returns true only when delivery is available and either the message is empty or the price is
     * 0 or less. Every other case shows a dialog and returns false, and a missing calculation
     * shows "not calculated".
     */
    private fun checkDeliveryAddress(): Boolean {
        val delivery = _calculateDelivery

        if (delivery != null) {
            val isDeliveryAvailable = delivery.isDeliveryAvailable
            val orderSum = basket.getOrderSummaryWithPackaging().toInt()
            val minimumOrderSum = delivery.minimumOrderSumRub
            val deliverySum = delivery.deliveryPriceRub
            val isFreeDelivery = delivery.isFreeDelivery
            val message = delivery.message
            return if (!isDeliveryAvailable) {
                viewState.showPaidDeliveryDialog(
                    message, PaidDeliveryDialogType.DELIVERY_UNAVAILABLE
                )
                false
            } else if (TextUtils.isEmpty(message)) true
            else if (deliverySum <= 0) true
            else {
                // For example, with a non-empty message, a price of 150, a total of 800 and a
                // minimum of 1000, the dialog type depends on isFreeDelivery. A total of 1200
                // instead shows ONLY_PAID_DELIVERY.
                if (orderSum < minimumOrderSum) {
                    if (isFreeDelivery) viewState.showPaidDeliveryDialog(
                            message, PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_FREE_DELIVERY
                    )
                    else viewState.showPaidDeliveryDialog(
                                    message, PaidDeliveryDialogType.ORDER_AMOUNT_LESS_THAN_MIN_FOR_PAID_DELIVERY
                    )
                    false
                } else {
                    viewState.showPaidDeliveryDialog(
                        message, PaidDeliveryDialogType.ONLY_PAID_DELIVERY
                    )
                    false
                }
            }
        }
        // Reached only when no calculation has been accepted yet.
        viewState.showDeliveryNotCalculated()
        return false
    }

    /**
     * Starts the picker at the chosen date or at the current moment, passing city, store, mode and
     * nearest minutes so the dialog can limit the choices.
     */
    private fun showOrderPickerDialog() {
        viewState.showOrderDateDialog(
            _orderDate ?: Date(), applicationSettings.city, _store,
            isDelivery, nearestTimeMinutes
        )
    }

    /**
     * Builds the delivery request from the default address, the validated order data, the payment
     * type, optional cash change, the selected gift, basket items and last known location. It then
     * handles the response like createPickupOrder.
     */
    private fun createDeliveryOrder(change: Int?) {
        val city = applicationSettings.city
        val lastLoc = applicationSettings.lastLocation
        val giftId = basket.getSelectedGiftId()
        val address = address
        if (address == null) {
            viewState.showOrderError(R.string.activity_ordering_delivery_address_is_empty)
            return
        }

        viewState.showLoadingPayment(true)
        val request = CreateDeliveryOrderMethodRequest()
        request.setSession(applicationSettings.getSession())
        request.setCityId(city?._id)
        request.setClientName(requireOrderData.name)
        request.setClientPhone(requireOrderData.phone)
        request.setPaymentType(paymentMethod)
        request.setConfirmType(requireOrderData.orderConfirmType)
        if (change != null) request.setCashChange(change)
        // No gift sends an empty array rather than a null field.
        request.setGifts(if (giftId.isNullOrBlank()) arrayOf() else arrayOf(giftId))
        request.setItems(basket.getProducts())
        // An empty time string is sent when the order is for the nearest time.
        request.setDeliveryTime(if ((requireOrderData.orderDate != null)) DateTimeHelper.getDate(
                requireOrderData.orderDate,
                LocaleHelper.getCurrentLocale(context.resources)
        ) else "")
        if (lastLoc != null) {
            request.setLatitude(lastLoc.latitude)
            request.setLongitude(lastLoc.longitude)
        }
        request.setDeliveryAddressStreet(address.getStreet())
        request.setDeliveryAddressBuilding(address.getBuilding())
        request.setDeliveryAddressBlock(address.getBlock())
        request.setDeliveryAddressEntrance(address.getEntrance())
        request.setDeliveryAddressFloor(address.getFloor())
        request.setDeliveryAddressFlat(address.getFlat())
        request.setDeliveryAddressComment(address.getComment())
        // The response's order info is stored in settings before the validity check, so it is
        // saved on both branches.
        unSubscribeOnDestroy(
            serverApiService.CreateDeliveryOrderMethod(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ setOrderResponse: CreateOrderMethodResponse ->
                    applicationSettings.setOrderInfo(
                        setOrderResponse.result.orderOutput,
                        setOrderResponse.result.orderAlert
                    )
                    viewState.showLoadingPayment(false)
                    // Keeping the output and alert makes a repeated submit reuse this order. CARD
                    // and CASH finish at once, and the other methods start their payment step.
                    if (isResponseValid(setOrderResponse)) {
                        _orderOutput = setOrderResponse.result.orderOutput
                        _orderAlert = setOrderResponse.result.orderAlert
                        when (paymentMethod) {
                            OrderPaymentType.SBER_PAY -> payWithSberPay()
                            OrderPaymentType.SBP -> payWithSbp()
                            OrderPaymentType.CARD_ONLINE ->
                                goToCardInfo(
                                    SentryHelper.getRequest(
                                        "https://app-gateway.shop.example/setOrderPaymentType",
                                        request
                                    )
                                )

                            OrderPaymentType.CARD, OrderPaymentType.CASH -> {
                                showOrderSuccessfulAlert()
                                basket.clear()
                            }
                        }
                    } else {
                        // Every rejected order is recorded together with a description of the
                        // request before the user sees a message.
                        AppController.getApplicationHelper().recordPaymentError(
                            setOrderResponse.status.message,
                            applicationSettings.getProfile(),
                            SentryHelper.getRequest(
                                "https://app-gateway.shop.example/createDeliveryOrder",
                                request
                            )
                        )
                        // The specific error "invalid_order_items" gets its own screen; other
                        // order errors show the server's message, and anything else a generic
                        // message.
                        if (setOrderResponse.getStatus() != null
                            && setOrderResponse.getStatus().getError() != null
                            && setOrderResponse.status.errorStr == "invalid_order_items"
                        )
                            viewState.showInvalidOrderItemsError()
                        else if (isOrderError(setOrderResponse)) viewState.showOrderError(
                            setOrderResponse.status.message
                        )
                        else viewState.showOrderError(getErrorMessage(setOrderResponse))
                    }
                }) { throwable: Throwable? ->
                    AppController.getApplicationHelper().recordPaymentError(
                        throwable!!, applicationSettings.getProfile(),
                        SentryHelper.getRequest(
                            "https://app-gateway.shop.example/createDeliveryOrder",
                            request
                        )
                    )
                    logNetworkError(throwable, javaClass.simpleName)
                    viewState.showLoadingPayment(false)
                    viewState.showOrderError(R.string.server_no_connection)
                })
    }

    /**
     * Pickup request: the store id comes from settings rather than _store, and no cash change is
     * sent even for CASH. The response handling matches createDeliveryOrder.
     */
    private fun createPickupOrder() {
        viewState.showLoadingPayment(true)
        val giftId = basket.getSelectedGiftId()
        val requestBody = CreatePickupOrderMethodRequest()
        requestBody.setSession(applicationSettings.getSession())
        requestBody.setCityId(applicationSettings.city?._id)
        requestBody.setStoreId(applicationSettings.userPickupStore?._id)
        requestBody.setClientName(requireOrderData.name)
        requestBody.setClientPhone(requireOrderData.phone)
        requestBody.setItems(basket.getProducts())
        requestBody.setPaymentType(paymentMethod)
        requestBody.setConfirmType(requireOrderData.orderConfirmType)
        requestBody.setGifts(if (giftId.isNullOrBlank()) arrayOf() else arrayOf(giftId))
        requestBody.setItems(basket.getProducts())
        // As with delivery, an empty time string stands for the nearest time.
        requestBody.setPickupTime(if ((requireOrderData.orderDate != null)) DateTimeHelper.getDate(
                requireOrderData.orderDate,
                LocaleHelper.getCurrentLocale(context.resources)
        ) else "")

        unSubscribeOnDestroy(
            serverApiService.CreatePickupOrderMethod(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe({ setOrderResponse: CreateOrderMethodResponse ->
                    applicationSettings.setOrderInfo(
                        setOrderResponse.result.orderOutput,
                        setOrderResponse.result.orderAlert
                    )
                    viewState.showLoadingPayment(false)
                    // Success dispatch mirrors the delivery path so both modes pay the same way.
                    if (isResponseValid(setOrderResponse)) {
                        _orderOutput = setOrderResponse.result.orderOutput
                        _orderAlert = setOrderResponse.result.orderAlert
                        when (paymentMethod) {
                            OrderPaymentType.SBER_PAY -> payWithSberPay()
                            OrderPaymentType.SBP -> payWithSbp()
                            OrderPaymentType.CARD_ONLINE ->
                                goToCardInfo(
                                    SentryHelper.getRequest(
                                        "https://app-gateway.shop.example/setOrderPaymentType",
                                        requestBody
                                    )
                                )

                            OrderPaymentType.CARD, OrderPaymentType.CASH -> {
                                showOrderSuccessfulAlert()
                                basket.clear()
                            }
                        }
                    } else {
                        AppController.getApplicationHelper().recordPaymentError(
                            setOrderResponse.status.message,
                            applicationSettings.getProfile(),
                            SentryHelper.getRequest(
                                "https://app-gateway.shop.example/createPickupOrder",
                                requestBody
                            )
                        )
                        // Same error classification as for delivery orders.
                        if (setOrderResponse.getStatus() != null
                            && setOrderResponse.getStatus().getError() != null
                            && setOrderResponse.status.errorStr == "invalid_order_items"
                        )
                            viewState.showInvalidOrderItemsError()
                        else if (isOrderError(setOrderResponse))
                            viewState.showOrderError(setOrderResponse.status.message)
                        else viewState.showOrderError(getErrorMessage(setOrderResponse))
                    }
                }) { throwable: Throwable? ->
                    AppController.getApplicationHelper().recordPaymentError(
                        throwable!!, applicationSettings.getProfile(),
                        SentryHelper.getRequest(
                            "https://app-gateway.shop.example/createPickupOrder",
                            requestBody
                        )
                    )
                    logNetworkError(throwable, javaClass.simpleName)
                    viewState.showLoadingPayment(false)
                    viewState.showOrderError(R.string.server_no_connection)
                })
    }

    /**
     * Pays for the existing order with a Google Pay token sent as a cryptogram. Without an order,
     * it shows a payment error and sends nothing.
     */
    private fun makePayment(token: String) {
        if (_orderOutput == null) {
            viewState.showOrderError(R.string.payment_error)
            return
        }
        viewState.showLoadingPayment(true)
        val requestBody = CreatePaymentByCryptogramMethodRequest()
        requestBody.setSession(applicationSettings.getSession())
        requestBody.setCryptogram(token)
        requestBody.setOrderId(_orderOutput?._id)
        // The cardholder name is the fixed text "Google Pay" because the token carries no name.
        requestBody.setCardholderName("Google Pay")

        unSubscribeOnDestroy(
            serverApiService.CreatePaymentByCryptogramMethod(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    { createPaymentByCryptogramMethodResponse: CreatePaymentByCryptogramMethodResponse ->
                        viewState.showLoadingPayment(false)
                        // An empty redirectUrl means the payment finished and the basket is
                        // cleared; otherwise, the result goes to the view for 3-D Secure
                        // confirmation and the basket is kept.
                        if (isResponseValid(createPaymentByCryptogramMethodResponse)) {
                            if (TextUtils.isEmpty(
                                    createPaymentByCryptogramMethodResponse
                                        .result.redirectUrl
                                )
                            ) {
                                showOrderSuccessfulAlert()
                                basket.clear()
                            } else {
                                viewState.show3dsConfirmation(
                                    createPaymentByCryptogramMethodResponse.result
                                )
                            }
                        } else {
                            AppController.getApplicationHelper().recordPaymentError(
                                createPaymentByCryptogramMethodResponse.status.message,
                                applicationSettings.getProfile(),
                                SentryHelper.getRequest(
                                    "https://app-gateway.shop.example/createPaymentByCryptogram",
                                    requestBody
                                )
                            )
                            // Payment errors show the server's own message; other failures show
                            // the generic text from getErrorMessage.
                            if (isPaymentError(createPaymentByCryptogramMethodResponse)) {
                                viewState.showOrderError(
                                    createPaymentByCryptogramMethodResponse.status.message
                                )
                            } else {
                                viewState.showOrderError(
                                    getErrorMessage(createPaymentByCryptogramMethodResponse)
                                )
                            }
                        }
                    }
                ) { throwable: Throwable? ->
                    AppController.getApplicationHelper().recordPaymentError(
                        throwable!!, applicationSettings.getProfile(),
                        SentryHelper.getRequest(
                            "https://app-gateway.shop.example/createPaymentByCryptogram",
                            requestBody
                        )
                    )
                    logNetworkError(throwable, javaClass.simpleName)
                    viewState.showLoadingPayment(false)
                    viewState.showOrderError(R.string.server_no_connection)
                })
    }

    /**
     * Registers the order with the bank for SberPay, passing a deep link built for this order and
     * method. On success, the view gets the bank invoice id and the same link, and the basket is
     * cleared.
     */
    private fun payWithSberPay() {
        if (_orderOutput?._id.isNullOrBlank()) {
            viewState.showOrderError(R.string.error_sberpay)
        } else {
            viewState.showLoadingPayment(true)
            val orderId = _orderOutput?._id ?: ""
            val deepLink = DeeplinkHelper.getDeeplinkForPayment(context, orderId, paymentMethod)
            val requestBody = RegOrderOnBankAlterPayRequest()
            requestBody.setSession(applicationSettings.getSession())
            requestBody.setOrderId(_orderOutput?._id)
            requestBody.setOs("android")
            requestBody.setDeeplink(deepLink)

            unSubscribeOnDestroy(
                serverApiService.RegOrderOnBankAlterPayMethod(requestBody)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(
                        { regOrderOnBankAlterPayResponse: RegOrderOnBankAlterPayResponse ->
                            viewState.showLoadingPayment(false)
                            // The basket is cleared as soon as the invoice is registered, before
                            // the banking app reports any result.
                            if (isResponseValid(regOrderOnBankAlterPayResponse)) {
                                viewState.payWithSberPay(
                                    regOrderOnBankAlterPayResponse.result.bankInvoiceId,
                                    deepLink
                                )
                                basket.clear()
                            } else {
                                // The error is shown first and recorded afterwards; both use the
                                // server status message.
                                if (isPaymentError(regOrderOnBankAlterPayResponse)) {
                                    viewState.showOrderError(
                                        regOrderOnBankAlterPayResponse.status.message
                                    )
                                } else {
                                    viewState.showOrderError(
                                        getErrorMessage(regOrderOnBankAlterPayResponse)
                                    )
                                }
                                AppController.getApplicationHelper().recordPaymentError(
                                    regOrderOnBankAlterPayResponse.status.message,
                                    applicationSettings.getProfile(),
                                    SentryHelper.getRequest(
                                        "https://app-gateway.shop.example/regOrderOnBankAlterPay",
                                        requestBody
                                    )
                                )
                            }
                        }
                    ) { throwable: Throwable? ->
                        AppController.getApplicationHelper().recordPaymentError(
                            throwable!!, applicationSettings.getProfile(),
                            SentryHelper.getRequest(
                                "https://app-gateway.shop.example/regOrderOnBankAlterPay",
                                requestBody
                            )
                        )
                        logNetworkError(throwable, javaClass.simpleName)
                        viewState.showLoadingPayment(false)
                        viewState.showOrderError(R.string.server_no_connection)
                    })
        }
    }

    /**
     * Needs no server call: it clears the basket and hands the view a payment deep link for this
     * order id and method.
     */
    private fun payWithSbp() {
        if (_orderOutput?._id.isNullOrBlank()) {
            viewState.showOrderError(R.string.error_sbp)
        } else {
            basket.clear()
            val orderId = _orderOutput?._id ?: ""
            viewState.payWithSbp(DeeplinkHelper.getDeeplinkForPayment(context, orderId, paymentMethod))
        }
    }

    /**
     * Changes the payment type of the existing order. The returned order replaces _orderOutput,
     * the previous alert is kept, and the new method is paid exactly as after creation.
     */
    private fun updateOrderPaymentType() {
        val requestBody = SetOrderPaymentTypeMethodRequest()
        requestBody.setSession(applicationSettings.getSession())
        requestBody.setOrderId(_orderOutput?._id)
        requestBody.setPaymentType(paymentMethod)
        unSubscribeOnDestroy(
            serverApiService.SetOrderPaymentTypeMethod(requestBody)
                .compose(RxUtils.applySchedulers())
                .subscribe(
                    { setOrderPaymentTypeMethodResponse: SetOrderPaymentTypeMethodResponse ->
                        viewState.showLoadingPayment(false)
                        if (isResponseValid(setOrderPaymentTypeMethodResponse)) {
                            applicationSettings.setOrderInfo(
                                setOrderPaymentTypeMethodResponse.result.value, _orderAlert
                            )
                            // Replacing the output makes its paymentType match paymentMethod, so a
                            // later createOrder goes straight to payment.
                            _orderOutput = setOrderPaymentTypeMethodResponse.result.value
                            when (paymentMethod) {
                                OrderPaymentType.SBER_PAY -> payWithSberPay()
                                OrderPaymentType.SBP -> payWithSbp()
                                OrderPaymentType.CARD_ONLINE ->
                                    goToCardInfo(
                                        SentryHelper.getRequest(
                                            "https://app-gateway.shop.example/setOrderPaymentType",
                                            requestBody
                                        )
                                    )

                                OrderPaymentType.CARD, OrderPaymentType.CASH -> {
                                    showOrderSuccessfulAlert()
                                    basket.clear()
                                }
                            }
                        } else {
                            AppController.getApplicationHelper().recordPaymentError(
                                setOrderPaymentTypeMethodResponse.status.message,
                                applicationSettings.getProfile(),
                                SentryHelper.getRequest(
                                    "https://app-gateway.shop.example/setOrderPaymentType",
                                    requestBody
                                )
                            )
                            viewState.showOrderError(
                                getErrorMessage(setOrderPaymentTypeMethodResponse)
                            )
                        }
                    }
                ) { throwable: Throwable? ->
                    AppController.getApplicationHelper().recordPaymentError(
                        throwable!!, applicationSettings.getProfile(),
                        SentryHelper.getRequest(
                            "https://app-gateway.shop.example/setOrderPaymentType",
                            requestBody
                        )
                    )
                    logNetworkError(throwable, javaClass.simpleName)
                    viewState.showLoadingPayment(false)
                    viewState.showOrderError(R.string.server_no_connection)
                })
    }

    /**
     * Does nothing without an order. When the order has no recognised acquiring, the raw acquiring
     * text is recorded, a card error is shown and stored order info is cleared while _orderOutput
     * stays. Otherwise, it opens card entry and clears the basket.
     */
    private fun goToCardInfo(sentryRequest: Request) {
        val output = _orderOutput ?: return
        if (output.acquiring == null) {
            val errorMessage = ("Пришел некорректный эквайринг: "
                    + output.acquiringStr)
            AppController.getApplicationHelper().recordPaymentError(
                errorMessage, applicationSettings.getProfile(),
                sentryRequest
            )
            viewState.showOrderError(R.string.error_message_card_payment)
            applicationSettings.clearOrderInfo()
        } else {
            viewState.goToCardInfo(output._id)
            basket.clear()
        }
    }

    /**
     * Uses the server alert when it has a message, with the default title when it has none.
     * Otherwise, it builds the default message from the order's confirm type and number, with
     * empty text when there is no number.
     */
    private fun showOrderSuccessfulAlert() {
        val alert = _orderAlert
        if (alert?.getMessage() != null) {
            viewState.orderCreateSuccessful(
                alert.title ?: context.getString(R.string.activity_ordering_successful),
                alert.message, _orderOutput?._id
            )
        } else {
            viewState.orderCreateSuccessful(
                context.getString(R.string.activity_ordering_successful),
                OrderAlert.getDefaultMessage(
                    context, _orderOutput?.confirmType, _orderOutput?.number ?: ""
                ),
                _orderOutput?._id
            )
        }
        // Analytics reporting is wrapped so that any exception, including a null _orderOutput
        // hitting !!, cannot interrupt the success flow.
        try {
            val mYandexHelper = YandexMetricaHelper()
            YandexMetrica.reportECommerce(mYandexHelper.purchaseEvent(_orderOutput!!))
        } catch (ignored: Exception) {
        }
    }

    fun handleGooglePaymentError(statusCode: Int) {}

    /**
     * A missing payment data object or token becomes an empty string before makePayment runs.
     */
    fun handleGooglePaymentSuccess(paymentData: PaymentData?) {
        makePayment(
            paymentData?.paymentMethodToken?.token ?: ""
        )
    }

    /**
     * Validates and snapshots the order data first, stopping silently when a check already showed
     * its dialog. CASH then asks for change from the basket total in the app currency, and other
     * methods create the order with no change.
     */
    fun openEnteringChangeDialog() {
        _orderData = orderData ?: return
        if (paymentMethod == OrderPaymentType.CASH) viewState.openEnteringChangeDialog(
            basket.getOrderSummaryWithPackaging(), applicationSettings.currency
        )
        else createOrder(null)
    }

    /**
     * An empty basket goes to order history with no id. Without an existing order, one is created
     * for the current mode, with change passed only for CASH delivery. An existing order is either
     * updated or paid directly.
     */
    fun createOrder(change: Int?) {
        _orderData = orderData ?: return
        if (basket.getProductsCount() == 0) {
            viewState.goToHistoryOrder(null)
            return
        }
        if (_orderOutput == null) {
            if (applicationSettings.isDelivery) createDeliveryOrder(
                if (paymentMethod == OrderPaymentType.CASH) change else null
            )
            else createPickupOrder()
        } else {
            // Enum constants are singletons, so this identity test gives the same result as an
            // equality check. A differing type triggers the update, which then runs the payment
            // itself.
            if (_orderOutput?.paymentType !== paymentMethod) {
                updateOrderPaymentType()
                return
            }
            when (paymentMethod) {
                OrderPaymentType.SBER_PAY -> payWithSberPay()
                OrderPaymentType.SBP -> payWithSbp()
                // This path opens card entry directly, without the acquiring check that
                // goToCardInfo performs.
                OrderPaymentType.CARD_ONLINE -> viewState.goToCardInfo(_orderOutput!!._id)
                // CARD and CASH still go through updateOrderPaymentType, which then shows the
                // success alert and clears the basket.
                OrderPaymentType.CARD, OrderPaymentType.CASH -> updateOrderPaymentType()
            }
        }
    }
}
