/*
 * Shows the user's past orders as expandable cards, each holding a nested
 * OrderHistoryProductsAdapter list of its lines. setData swaps the list using DiffUtil so only
 * changed cards are rebound. OrderHistoryHolder.bindView fills a card, wires its buttons to
 * OrdersHistoryPresenter calls and decides which actions are shown. expandOrder marks one position
 * to open on its next bind, and setOptionsDate supplies the number of minutes after an order's
 * last change during which feedback may be left.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.application.AppController;
import com.mirevia.sushimarket.core.enumerations.OrderStatus;
import com.mirevia.sushimarket.core.extensions.NumberKt;
import com.mirevia.sushimarket.core.schemas.OrderOutput;
import com.mirevia.sushimarket.managers.ApplicationSettings;
import com.mirevia.sushimarket.screens.ordershistory.OrdersHistoryPresenter;
import com.mirevia.sushimarket.utils.DateTimeHelper;
import com.mirevia.sushimarket.utils.LocaleHelper;
import com.mirevia.sushimarket.utils.StatusHelper;
import com.mirevia.sushimarket.utils.TypeFaceRub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OrdersHistoryAdapter extends RecyclerView.Adapter<OrdersHistoryAdapter.OrderHistoryHolder> {

    @Inject
    Context mContext;

    @Inject
    ApplicationSettings mApplicationSettings;

    /**
     * Receives every button action from the cards; set once in the constructor.
     */
    private OrdersHistoryPresenter mOrdersHistoryPresenter;

    /**
     * isEnabledFeedBackOnOrder reads this numeric string as a count of minutes. Empty or null
     * means a window of 0, and any non-digit text makes Long.parseLong throw
     * NumberFormatException.
     */
    private String optionsDate;

    private ArrayList<OrderOutput> orders = new ArrayList<>();

    /**
     * Position to expand on its next bind, or -1 for none; bindView resets it so the card expands
     * only once.
     */
    private int orderFromPushPosition = -1;

    public OrdersHistoryAdapter(OrdersHistoryPresenter presenter) {
        AppController.getComponent().inject(this);
        mOrdersHistoryPresenter = presenter;
    }

    public void setData(@Nullable List<OrderOutput> newOrders) {
        if (newOrders == null) {
            newOrders = new ArrayList<>();
        }
        // calculateDiff runs synchronously against the current orders, so it must finish before
        // orders is cleared; dispatchUpdatesTo then sends the position changes once the list holds
        // the new data.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OrdersDiffCallback(orders, newOrders));
        orders.clear();
        orders.addAll(newOrders);
        diffResult.dispatchUpdatesTo(this);
    }

    public void setOptionsDate(String optionsDate) {
        this.optionsDate = optionsDate;
    }

    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHistoryHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_order_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {
        OrderOutput order = orders.get(position);
        holder.bindView(order);
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    public void expandOrder(int position) {
        // Out-of-range positions are ignored; notifyItemChanged makes RecyclerView rebind that
        // card, where bindView sees the marked position.
        if (position >= 0 && position < getItemCount()) {
            orderFromPushPosition = position;
            notifyItemChanged(position);
        }
    }

    /**
     * Inner class so bindView can read and reset the adapter's orderFromPushPosition and use
     * optionsDate and the injected fields.
     */
    public class OrderHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_status)
        TextView nameStatus;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.order_date)
        TextView orderDate;
        @BindView(R.id.delete_order)
        ImageView deleteOrder;
        @BindView(R.id.products_recycler)
        RecyclerView productsRecycler;
        @BindView(R.id.cancel_order)
        TextView cancelOrder;
        @BindView(R.id.order_feedback)
        TextView orderFeedBack;
        @BindView(R.id.repeat_order)
        TextView repeatOrder;
        @BindView(R.id.repeat_payment)
        TextView repeatPayment;
        @BindView(R.id.control_section)
        LinearLayout controlSection;
        @BindView(R.id.expandable_container)
        ExpandableLayout expandableContainer;

        private OrderHistoryProductsAdapter adapter;

        private Resources resources;

        OrderHistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindView(OrderOutput order) {
            // Compares the stored position with this holder's own, expands without animation and
            // clears the mark. Every other card is collapsed, so a recycled holder never carries
            // an earlier card's expanded state.
            if (orderFromPushPosition == getAdapterPosition()) {
                expandableContainer.expand(false);
                orderFromPushPosition = -1;
            } else {
                expandableContainer.collapse(false);
            }

            itemView.setOnClickListener(v -> expandableContainer.toggle());

            productsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh nested adapter is created on each bind; tapping any product row toggles this
            // card just as tapping the card does.
            adapter = new OrderHistoryProductsAdapter(v -> expandableContainer.toggle());
            productsRecycler.setAdapter(adapter);

            orderFeedBack.setOnClickListener(v -> mOrdersHistoryPresenter.openFeedBackOrderDialog(order.get_id(), order.getType(), order.getStoreId()));

            cancelOrder.setOnClickListener(v -> mOrdersHistoryPresenter.onCancelOrderClicked(order));

            repeatOrder.setOnClickListener(v -> mOrdersHistoryPresenter.repeatOrder(order));
            repeatPayment.setOnClickListener(v -> mOrdersHistoryPresenter.repeatPayment(order));

            deleteOrder.setOnClickListener(v -> mOrdersHistoryPresenter.deleteOrder(order.get_id()));

            // Cancel replaces feedback for every status other than CANCELED and COMPLETED,
            // including a null status.
            if (isCancelableVisible(order.getStatus())) {
                cancelOrder.setVisibility(View.VISIBLE);
                orderFeedBack.setVisibility(View.GONE);
            } else {
                cancelOrder.setVisibility(View.GONE);
                orderFeedBack.setVisibility(View.VISIBLE);
            }

            // Only WAITING_FOR_PAYMENT shows the repeat-payment button in place of repeat-order.
            if (isRepeatPaymentVisible(order.getStatus())) {
                repeatOrder.setVisibility(View.GONE);
                repeatPayment.setVisibility(View.VISIBLE);
            } else {
                repeatOrder.setVisibility(View.VISIBLE);
                repeatPayment.setVisibility(View.GONE);
            }

            // resources must be set before isEnabledFeedBackOnOrder runs, since it uses them to
            // get the locale for parsing the modified date.
            resources = mContext.getResources();

            orderFeedBack.setEnabled(isEnabledFeedBackOnOrder(order));
            orderFeedBack.setTextColor(isEnabledFeedBackOnOrder(order)
                    ? ContextCompat.getColor(cancelOrder.getContext(), R.color.color_primary_black)
                    : ContextCompat.getColor(cancelOrder.getContext(), R.color.disabled_text_color));

            OrderStatus status = order.getStatus();
            // The title needs both the number and the status; StatusHelper maps the status to a
            // label resource and a color.
            if (order.getNumber() != null && status != null) {
                nameStatus.setText(String.format(resources.getString(R.string.order_history_element_title),
                        order.getNumber(),
                        mContext.getString(StatusHelper.getStatusResources().get(status))));
                nameStatus.setTextColor(ContextCompat.getColor(mContext, StatusHelper.getStatusColor(status)));
            } else {
                nameStatus.setText(R.string.order_status_unknown);
            }

            Date date = DateTimeHelper.getDate(order.getCreated(), LocaleHelper.getCurrentLocale(resources));
            orderDate.setText(DateTimeHelper.getOrderHistoryTime(date, LocaleHelper.getCurrentLocale(resources), resources.getString(R.string.order_history_datetime_preposition)));
            adapter.setProducts(Arrays.asList(order.getItems()));
            adapter.setPackaging(Arrays.asList(order.getPackagingItems()));
            adapter.setGift(Arrays.asList(order.getGifts()));
            adapter.setOrderType(order.getType(), order.getDeliveryPriceRub() != null ? Integer.valueOf(order.getDeliveryPriceRub().intValue()) : null);
            // The total adds the sum, the packaging price truncated to whole units by intValue and
            // the delivery price; for example 500.0, 30.7 and 99.0 give 629.0 before formatting. A
            // missing part counts as 0, and the currency label comes from the order's own
            // currency.
            price.setText(
                    TypeFaceRub.spanWithRoubleTypeface(mContext,
                            NumberKt.formatPrice((order.getSumRub() != null ? order.getSumRub() : 0d) +
                                    (order.getPackagingPriceRub() != null ? order.getPackagingPriceRub().intValue() : 0) +
                                    (order.getDeliveryPriceRub() != null ? order.getDeliveryPriceRub() : 0)).concat(" ")
                                    .concat(mApplicationSettings.getCurrencyValue(order.getCurrency())))
            );
        }

        private boolean isCancelableVisible(OrderStatus status) {
            return !(status == OrderStatus.CANCELED
                    || status == OrderStatus.COMPLETED);
        }

        private boolean isRepeatPaymentVisible(OrderStatus status) {
            return status == OrderStatus.WAITING_FOR_PAYMENT;
        }

        /**
         * Check possibility of showing feedback by order time, if order is done or canceled
         *
         * @param orderOutput order to check
         * @return can add feedback to order
         */
        private boolean isEnabledFeedBackOnOrder(OrderOutput orderOutput) {
            // Both times are turned into whole minutes since the epoch by dividing milliseconds by
            // 60000, so the window from optionsDate is compared in minutes.
            long timeMillisCreate = DateTimeHelper.getUtcDate(orderOutput.getModified(), LocaleHelper.getCurrentLocale(resources)).getTime() / 60000;
            long timeMillisCurrent = new Date(System.currentTimeMillis()).getTime() / 60000;
            long timeMillisOption = TextUtils.isEmpty(optionsDate) ? 0 :
                    Long.parseLong(optionsDate);

            // An order that already has a rating never gets feedback again. Otherwise feedback is
            // enabled only while the last modification plus the window is later than now and the
            // status is CANCELED or COMPLETED. For example, for an order modified at minute 1000
            // with a window of 60, feedback is enabled at minute 1059 and disabled from minute
            // 1060.
            if (orderOutput.getFeedback() != null && orderOutput.getFeedback().getRate() != null) {
                return false;
            } else if (timeMillisCreate + timeMillisOption > timeMillisCurrent) {
                return !isCancelableVisible(orderOutput.getStatus());
            } else {
                return false;
            }
        }
    }
}
