/*
 * Binds the recycler_view_order_history layout, whose CardView root holds an order's status label,
 * date, price, rating bar, product list, expandable section, control section, a guideline and four
 * action buttons. inflate builds the tree and hands its root to bind. bind looks up all twelve
 * children in a fixed order and either returns a filled, immutable binding or throws, naming the
 * first absent id. Assigning each found view to its declared type also checks its class, so a view
 * of the wrong type with the right id fails with ClassCastException.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.OutlineTextView;
import com.mirevia.sushimarket.views.UntouchableRecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class RecyclerViewOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cancelOrder;

  @NonNull
  public final LinearLayout controlSection;

  @NonNull
  public final ExpandableLayout expandableContainer;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final OutlineTextView nameStatus;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final Button orderFeedback;

  @NonNull
  public final TextView price;

  @NonNull
  public final UntouchableRecyclerView productsRecycler;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button repeatOrder;

  @NonNull
  public final Button repeatPayment;

  /**
   * Takes the root and every child already resolved; it is private, so the only way to get an
   * instance is through bind, and every field is therefore non-null.
   */
  private RecyclerViewOrderHistoryBinding(@NonNull CardView rootView, @NonNull Button cancelOrder,
      @NonNull LinearLayout controlSection, @NonNull ExpandableLayout expandableContainer,
      @NonNull Guideline guideline2, @NonNull OutlineTextView nameStatus,
      @NonNull TextView orderDate, @NonNull Button orderFeedback, @NonNull TextView price,
      @NonNull UntouchableRecyclerView productsRecycler, @NonNull RatingBar ratingBar,
      @NonNull Button repeatOrder, @NonNull Button repeatPayment) {
    this.rootView = rootView;
    this.cancelOrder = cancelOrder;
    this.controlSection = controlSection;
    this.expandableContainer = expandableContainer;
    this.guideline2 = guideline2;
    this.nameStatus = nameStatus;
    this.orderDate = orderDate;
    this.orderFeedback = orderFeedback;
    this.price = price;
    this.productsRecycler = productsRecycler;
    this.ratingBar = ratingBar;
    this.repeatOrder = repeatOrder;
    this.repeatPayment = repeatPayment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so layout params declared on the root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot forced to false so the returned view is the CardView root itself;
    // passing parent here still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.recycler_view_order_history, parent, false);
    // When true, the root is added as the parent's last child. If the root is used as a
    // RecyclerView item, pass false, since RecyclerView adds item views itself and a view can have
    // only one parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewOrderHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order from cancel_order to repeat_payment, and id always holds
    // the one being tried; for example, a layout lacking only rating_bar passes the first nine
    // checks and then breaks out with id equal to R.id.rating_bar.
    missingId: {
      id = R.id.cancel_order;
      Button cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.control_section;
      LinearLayout controlSection = ViewBindings.findChildViewById(rootView, id);
      if (controlSection == null) {
        break missingId;
      }

      id = R.id.expandable_container;
      ExpandableLayout expandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.name_status;
      // The assignment casts to OutlineTextView, so a plain TextView carrying this id raises
      // ClassCastException here rather than the missing-view exception below.
      OutlineTextView nameStatus = ViewBindings.findChildViewById(rootView, id);
      if (nameStatus == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_feedback;
      Button orderFeedback = ViewBindings.findChildViewById(rootView, id);
      if (orderFeedback == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      UntouchableRecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.repeat_order;
      Button repeatOrder = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrder == null) {
        break missingId;
      }

      id = R.id.repeat_payment;
      Button repeatPayment = ViewBindings.findChildViewById(rootView, id);
      if (repeatPayment == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type is reported only once all twelve
      // children have been found.
      return new RecyclerViewOrderHistoryBinding((CardView) rootView, cancelOrder, controlSection,
          expandableContainer, guideline2, nameStatus, orderDate, orderFeedback, price,
          productsRecycler, ratingBar, repeatOrder, repeatPayment);
    }
    // Reached only through a break, with id naming the child that was not found; the
    // NullPointerException signals a layout that lacks a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
