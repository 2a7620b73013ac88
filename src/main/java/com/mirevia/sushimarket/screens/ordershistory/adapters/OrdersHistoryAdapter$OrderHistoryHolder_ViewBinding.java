/*
 * Connects the @BindView fields of OrdersHistoryAdapter.OrderHistoryHolder to the views in an
 * inflated order card, and clears them again on unbind. The ButterKnife.bind(this, itemView) call
 * in the holder constructor creates this object, whose constructor does all lookups at once.
 */
package com.mirevia.sushimarket.screens.ordershistory.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OrdersHistoryAdapter$OrderHistoryHolder_ViewBinding implements Unbinder {
  private OrdersHistoryAdapter.OrderHistoryHolder target;

  @UiThread
  public OrdersHistoryAdapter$OrderHistoryHolder_ViewBinding(
      OrdersHistoryAdapter.OrderHistoryHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type. If a view is
    // missing or has another type, ButterKnife throws IllegalStateException naming the field from
    // the description string, so the layout must keep every one of these ids.
    target.nameStatus = Utils.findRequiredViewAsType(source, R.id.name_status, "field 'nameStatus'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", TextView.class);
    target.deleteOrder = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'deleteOrder'", ImageView.class);
    target.productsRecycler = Utils.findRequiredViewAsType(source, R.id.products_recycler, "field 'productsRecycler'", RecyclerView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.orderFeedBack = Utils.findRequiredViewAsType(source, R.id.order_feedback, "field 'orderFeedBack'", TextView.class);
    target.repeatOrder = Utils.findRequiredViewAsType(source, R.id.repeat_order, "field 'repeatOrder'", TextView.class);
    target.repeatPayment = Utils.findRequiredViewAsType(source, R.id.repeat_payment, "field 'repeatPayment'", TextView.class);
    target.controlSection = Utils.findRequiredViewAsType(source, R.id.control_section, "field 'controlSection'", LinearLayout.class);
    target.expandableContainer = Utils.findRequiredViewAsType(source, R.id.expandable_container, "field 'expandableContainer'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersHistoryAdapter.OrderHistoryHolder target = this.target;
    // A second unbind fails at once instead of acting on an already cleared holder; target is set
    // to null before the fields are cleared, so this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the holder no longer refers to the card's
    // views.
    target.nameStatus = null;
    target.price = null;
    target.orderDate = null;
    target.deleteOrder = null;
    target.productsRecycler = null;
    target.cancelOrder = null;
    target.orderFeedBack = null;
    target.repeatOrder = null;
    target.repeatPayment = null;
    target.controlSection = null;
    target.expandableContainer = null;
  }
}
