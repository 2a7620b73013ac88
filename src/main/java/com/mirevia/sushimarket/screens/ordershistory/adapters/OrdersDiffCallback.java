/*
 * Gives DiffUtil the old and new order lists, read in place by position, to compare row by row.
 * The lists are held, not copied, so they have to stay unchanged while the diff runs.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.mirevia.sushimarket.core.schemas.OrderOutput;

import java.util.List;
import java.util.Objects;

/**
 * An order is the same row when its id is; the row changes when its status or its rating does.
 */
public class OrdersDiffCallback extends DiffUtil.Callback {
    private final List<OrderOutput> oldOrders;
    private final List<OrderOutput> newOrders;

    public OrdersDiffCallback(List<OrderOutput> oldOrders, List<OrderOutput> newOrders) {
        this.oldOrders = oldOrders;
        this.newOrders = newOrders;
    }

    @Override
    public int getOldListSize() {
        return oldOrders.size();
    }

    @Override
    public int getNewListSize() {
        return newOrders.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals also matches two orders whose ids are both null.
        return Objects.equals(oldOrders.get(oldItemPosition).get_id(), newOrders.get(newItemPosition).get_id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        OrderOutput oldOrder = oldOrders.get(oldItemPosition);
        OrderOutput newOrder = newOrders.get(newItemPosition);
        return oldOrder.getStatus() == newOrder.getStatus()
                && Objects.equals(getRate(oldOrder), getRate(newOrder));
    }

    private static Integer getRate(OrderOutput order) {
        // An order without feedback has a null rate, so it equals another unrated order but
        // differs from one that has since been rated.
        return order.getFeedback() != null ? order.getFeedback().getRate() : null;
    }
}
