/*
 * Shows up to two of the user's active orders in one inflated strip that can be attached to a
 * single parent view, and refreshes it from the server on a fixed period. The caller attaches the
 * strip with addActiveOrderItemInView, then startGetMyActiveOrderTimer subscribes to a request
 * that is re-sent 20 seconds after each completion. Each valid response fills the two text rows
 * and reports the strip's measured height through the stored callback. The subscription handle and
 * the callback are shared state: stopping disposes one and drops the other, and polling also stops
 * itself when there is no session or a response has no values.
 */
package com.mirevia.sushimarket.managers

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getText
import com.mirevia.sushimarket.core.schemas.CreateOrderOutput
import com.mirevia.sushimarket.core.schemas.requests.GetMyActiveOrdersRequest
import com.mirevia.sushimarket.core.network.ServerApiService
import com.mirevia.sushimarket.presentation.screens.order.history.OrderHistoryActivity
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.NetworkHelper
import com.mirevia.sushimarket.utils.rx.RxUtils
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActiveOrderManager @Inject constructor(
    private val context: Context,
    private val applicationSettings: ApplicationSettings,
    private val serverApiService: ServerApiService
) {

    /**
     * Inflated once at construction, so the same view instance is moved between parents rather
     * than recreated.
     */
    private val layout: LinearLayout = getView(context)

    /**
     * Null or disposed means no polling is running, which is the condition
     * startGetMyActiveOrderTimer checks before subscribing.
     */
    private var disposable: Disposable? = null

    /**
     * Read when each posted height callback runs, so clearing it on stop also silences posts that
     * were already queued.
     */
    private var activeOrdersUpdated: ((height: Int) -> Unit)? = null

    private var parentView: ViewGroup? = null

    /**
     * Ids for the two rows, read by the click listeners at tap time; an empty id makes
     * openOrderHistory do nothing.
     */
    private var orderId1: String = ""
    private var orderId2: String = ""

    /**
     * A view can have only one parent and addView throws if it still has one, so the strip is
     * detached from the previous parent first.
     */
    fun addActiveOrderItemInView(view: ViewGroup) {
        if (parentView != null) {
            parentView?.removeView(layout)
        }
        view.addView(layout)
        parentView = view
    }

    /**
     * While a subscription is live, the call is ignored, including the new callback it passes.
     */
    fun startGetMyActiveOrderTimer(activeOrdersUpdated: ((height: Int) -> Unit)?) {
        if (disposable == null || disposable!!.isDisposed) {
            this.activeOrdersUpdated = activeOrdersUpdated
            subscribe2PeriodicActiveOrdersUpdates()
        }
    }

    /**
     * The handle is kept after disposal so the isDisposed check in startGetMyActiveOrderTimer
     * allows a restart.
     */
    fun stopGetMyActiveOrderTimer() {
        if (disposable != null) {
            activeOrdersUpdated = null
            disposable?.dispose()
        }
    }

    /**
     * Without a session no request is made and any running polling is stopped.
     */
    private fun subscribe2PeriodicActiveOrdersUpdates() {
        if (applicationSettings.session.isNullOrEmpty().not()) {
            val getMyActiveOrders = GetMyActiveOrdersRequest().apply {
                session = applicationSettings.session
            }
            // The request object is built once, so every repetition sends the session read at
            // subscribe time; an error ends the polling, since repeatWhen resubscribes only after
            // completion.
            val disposableRepeatWhen = serverApiService.GetMyActiveOrdersMethod(getMyActiveOrders)
                .compose(RxUtils.applySchedulers())
                // re-request the active orders periodically
                .repeatWhen { it.delay(TIMER_PERIOD_SEC, TimeUnit.SECONDS) }
                .subscribe(
                    { response ->
                        if (NetworkHelper.isResponseValid(response)) {
                            // Invalid responses are skipped while polling continues; only the
                            // first two orders are shown, so five active orders still fill just
                            // two rows.
                            val values = response.result.values
                            if (values != null) {
                                setOrders(values.take(2))
                            } else {
                                stopGetMyActiveOrderTimer()
                            }
                        }
                    },
                    { NetworkHelper.logNetworkError(it, this::class.java.simpleName) }
                )
            disposable = disposableRepeatWhen
        } else {
            stopGetMyActiveOrderTimer()
        }
    }

    /**
     * With one order, row two is hidden and orderId2 is left as it was, but that hidden row cannot
     * be tapped.
     */
    private fun setOrders(orders: List<CreateOrderOutput>) {
        layout ?: return
        val order1View = layout.findViewById<TextView>(R.id.order_1)
        val order2View = layout.findViewById<TextView>(R.id.order_2)

        if (orders.isEmpty()) {
            order1View.visibility = View.GONE
            order2View.visibility = View.GONE
            // Posted so the height is measured after the next layout pass reflects the visibility
            // changes.
            layout.post {
                activeOrdersUpdated?.invoke(layout.measuredHeight)
            }
            return
        }

        val order1 = orders.getOrNull(0)
        val order2 = orders.getOrNull(1)

        if (order1 != null && order2 != null) {
            order1View.visibility = View.VISIBLE
            order2View.visibility = View.VISIBLE
            orderId1 = order1._id
            orderId2 = order2._id
            order1View.text = getActiveOrderInfo(order1)
            order2View.text = getActiveOrderInfo(order2)
        } else if (order1 != null) {
            order1View.visibility = View.VISIBLE
            order2View.visibility = View.GONE
            orderId1 = order1._id
            order1View.text = getActiveOrderInfo(order1)
        } else {
            order1View.visibility = View.GONE
            order2View.visibility = View.GONE
        }

        layout.post {
            activeOrdersUpdated?.invoke(layout.measuredHeight)
        }

        // The listeners read the id fields when tapped, so they follow the latest refresh without
        // being set again.
        order1View.setOnClickListener {
            openOrderHistory(orderId1)
        }

        order2View.setOnClickListener {
            openOrderHistory(orderId2)
        }
    }

    /**
     * For order number 57 with a time, this gives "<label> #57 <at> 18:30: <status>"; with no time
     * the middle part is empty, giving "<label> #57 : <status>".
     */
    private fun getActiveOrderInfo(order: CreateOrderOutput): String {
        val string = context.getString(R.string.your_order_number_text)
        val orderNumber = order.number
        val time = getTimeByActiveOrder(order)
        val status = order.status.getText(context)
        return "$string #$orderNumber $time: $status"
    }

    /**
     * Pickup orders use pickupTime and all others use deliveryTime; a missing time gives an empty
     * string instead of a formatted one.
     */
    private fun getTimeByActiveOrder(order: CreateOrderOutput): String {
        val orderDate = if (order.type.isPickup) {
            if (order.pickupTime.isNullOrEmpty()) return ""
            order.pickupTime
        } else {
            if (order.deliveryTime.isNullOrEmpty()) return ""
            order.deliveryTime
        }
        val time = DateTimeHelper.getTime_HH_MM(orderDate, LocaleHelper.getCurrentLocale(context.resources))
        return "${context.getString(R.string.at)} $time"
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity.
     */
    private fun openOrderHistory(orderId: String) {
        if (orderId.isEmpty()) return
        context.startActivity(Intent(context, OrderHistoryActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("orderId", orderId)
        })
    }

    /**
     * With a null root, the layout params declared on the XML root are not applied, so the
     * parent's defaults apply on addView.
     */
    private fun getView(context: Context): LinearLayout {
        return LayoutInflater.from(context).inflate(R.layout.layout_active_order, null) as LinearLayout
    }

    companion object {
        private const val TIMER_PERIOD_SEC = 20L
    }
}
