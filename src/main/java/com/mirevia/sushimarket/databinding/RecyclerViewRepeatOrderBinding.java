/*
 * Binds the recycler_view_repeat_order layout to typed fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up one button and two text views by ID, then
 * either returns a binding that holds all of them or throws, naming the first ID it could not
 * find. The fields are fixed when the binding is built, so callers read them directly after one
 * inflate or bind call.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewRepeatOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button activityProductChoose;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderItems;

  private RecyclerViewRepeatOrderBinding(@NonNull CardView rootView,
      @NonNull Button activityProductChoose, @NonNull TextView orderDate,
      @NonNull TextView orderItems) {
    this.rootView = rootView;
    this.activityProductChoose = activityProductChoose;
    this.orderDate = orderDate;
    this.orderItems = orderItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout params of the root are not resolved against any container. Use
   * the three-argument form when the root will live inside a list or other ViewGroup.
   */
  @NonNull
  public static RecyclerViewRepeatOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewRepeatOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. This is because LayoutInflater
    // returns the parent, not the new root, when it attaches. Passing parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.recycler_view_repeat_order, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs are checked in field order and the search stops at the first miss. For example, if
   * order_date is absent, id still holds R.id.order_date at the break, so the message names
   * order_date and order_items is never searched.
   */
  @NonNull
  public static RecyclerViewRepeatOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_product_choose;
      Button activityProductChoose = ViewBindings.findChildViewById(rootView, id);
      if (activityProductChoose == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_items;
      TextView orderItems = ViewBindings.findChildViewById(rootView, id);
      if (orderItems == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new RecyclerViewRepeatOrderBinding((CardView) rootView, activityProductChoose,
          orderDate, orderItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
