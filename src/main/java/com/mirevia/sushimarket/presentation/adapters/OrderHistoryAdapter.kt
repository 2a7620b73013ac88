/*
 * Binds each OrderOutput of the order history to a card showing a status title in its colour, the
 * creation date, a total price, and buttons for feedback, cancel, repeat order and repeat payment;
 * taps on those buttons call OrdersHistoryPresenter. setData replaces the list and redraws every
 * row. expandOrder marks one row to open on its next bind, and onBindViewHolder consumes that mark
 * once. setOptionsDate sets how many minutes feedback stays open; it triggers no redraw, so it
 * affects only rows bound after it.
 */
package com.mirevia.sushimarket.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mirevia.sushimarket.Application
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.enumerations.OrderStatus
import com.mirevia.sushimarket.core.extensions.formatPrice
import com.mirevia.sushimarket.core.schemas.OrderOutput
import com.mirevia.sushimarket.databinding.RecyclerViewOrderHistoryBinding
import com.mirevia.sushimarket.presentation.screens.ordersHistory.OrdersHistoryPresenter
import com.mirevia.sushimarket.utils.DateTimeHelper
import com.mirevia.sushimarket.utils.LocaleHelper
import com.mirevia.sushimarket.utils.StatusHelper
import com.mirevia.sushimarket.utils.TypeFaceRub

/**
 * The orders of the history screen, one expandable card each; its buttons go to the presenter.
 */
@SuppressLint("NotifyDataSetChanged")
class OrderHistoryAdapter(private val presenter: OrdersHistoryPresenter) :
    RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built; used only to turn an order's currency into the text
     * after the price.
     */
    private val applicationSettings = Application.getComponent().provideApplicationSettings()
    private var orders: List<OrderOutput> = emptyList()
    /**
     * Minutes as text. isFeedbackEnabled reads null or empty as zero and passes anything else to
     * toLong.
     */
    private var optionsDate: String? = null

    /**
     * -1 means no row is waiting to be expanded.
     */
    private var expandPosition = -1

    /**
     * The given list is kept by reference, and every row is rebound.
     */
    fun setData(orders: List<OrderOutput>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    fun setOptionsDate(optionsDate: String?) {
        this.optionsDate = optionsDate
    }

    /**
     * Positions out of range are ignored. Only one pending row is kept, so a second call before
     * the first row is bound replaces it.
     */
    fun expandOrder(position: Int) {
        if (position in orders.indices) {
            expandPosition = position
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerViewOrderHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = orders[position]
        val binding = holder.binding
        val context = binding.root.context
        val resources = context.resources
        val locale = LocaleHelper.getCurrentLocale(resources)

        // The mark is reset as soon as it is used, so only the first bind after expandOrder opens
        // the row and later rebinds leave it alone.
        if (expandPosition == position) {
            binding.expandableContainer.expand(false)
            expandPosition = -1
        }
        // Listeners are set on every bind so their lambdas capture this position's order, not one
        // from an earlier bind of the reused holder.
        binding.root.setOnClickListener { binding.expandableContainer.toggle() }

        binding.orderFeedback.setOnClickListener { presenter.openFeedBackOrderDialog(order._id, order.type, order.storeId) }
        binding.cancelOrder.setOnClickListener { presenter.onCancelOrderClicked(order) }
        binding.repeatOrder.setOnClickListener { presenter.repeatOrder(order) }
        binding.repeatPayment.setOnClickListener { presenter.repeatPayment(order) }

        // Cancel and feedback exclude each other: an order that is not cancelled or completed (or
        // has a null status) shows cancel, and any other order shows feedback. Repeat payment
        // replaces repeat order only while the order waits for payment.
        val cancelable = isCancelable(order.status)
        binding.cancelOrder.visibility = if (cancelable) View.VISIBLE else View.GONE
        binding.orderFeedback.visibility = if (cancelable) View.GONE else View.VISIBLE
        val waitsForPayment = order.status == OrderStatus.WAITING_FOR_PAYMENT
        binding.repeatOrder.visibility = if (waitsForPayment) View.GONE else View.VISIBLE
        binding.repeatPayment.visibility = if (waitsForPayment) View.VISIBLE else View.GONE
        // Feedback can be visible yet disabled, for example once the order is rated or after its
        // window has passed.
        binding.orderFeedback.isEnabled = isFeedbackEnabled(order, locale)

        val status = order.status
        // The title needs both parts. getValue throws if the status has no entry in the helper's
        // map.
        if (order.number != null && status != null) {
            binding.nameStatus.text = resources.getString(R.string.order_history_element_title,
                order.number, context.getString(StatusHelper.getStatusResources().getValue(status)))
            binding.nameStatus.setTextColor(ContextCompat.getColor(context, StatusHelper.getStatusColor(status)))
        } else {
            binding.nameStatus.setText(R.string.order_status_unknown)
        }

        val date = DateTimeHelper.getDate(order.created, locale)
        binding.orderDate.text = DateTimeHelper.getOrderHistoryTime(date, locale,
            resources.getString(R.string.order_history_datetime_preposition))
        // Sum + packaging (whole roubles) + delivery, as the older history showed it.
        val total = (order.sumRub ?: 0.0) + (order.packagingPriceRub?.toInt() ?: 0) + (order.deliveryPriceRub ?: 0.0)
        // Worked example: sumRub 1200.0, packagingPriceRub 49.9 and no delivery give 1200.0 + 49 +
        // 0.0 = 1249.0, followed by a space and the currency text.
        binding.price.text = TypeFaceRub.spanWithRoubleTypeface(context,
            total.formatPrice() + " " + applicationSettings.getCurrencyValue(order.currency))
    }

    /**
     * A null status counts as cancelable.
     */
    private fun isCancelable(status: OrderStatus?) =
        !(status == OrderStatus.CANCELED || status == OrderStatus.COMPLETED)

    /**
     * Feedback is open for a done or cancelled order without a rating, for optionsDate minutes
     * after its last change.
     */
    private fun isFeedbackEnabled(order: OrderOutput, locale: java.util.Locale): Boolean {
        // A rated order never reopens feedback.
        if (order.feedback?.rate != null) return false
        // Both sides of the comparison are whole minutes since the epoch, so seconds are dropped.
        val modifiedMinutes = DateTimeHelper.getUtcDate(order.modified, locale).time / 60000
        // "30" gives 30. Null or "" gives 0, which leaves feedback enabled only while the modified
        // minute is still ahead of the current one.
        val windowMinutes = optionsDate?.takeIf { it.isNotEmpty() }?.toLong() ?: 0
        // Example: modified at minute 1000 with a 30-minute window, feedback is enabled while the
        // current minute is below 1030, and only for a cancelled or completed order.
        return modifiedMinutes + windowMinutes > System.currentTimeMillis() / 60000 && !isCancelable(order.status)
    }

    class ViewHolder(val binding: RecyclerViewOrderHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
