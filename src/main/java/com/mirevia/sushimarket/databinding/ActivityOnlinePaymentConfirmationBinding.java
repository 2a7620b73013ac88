/*
 * Binds the views of the activity_online_payment_confirmation layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind can also be called on a root that was inflated elsewhere. bind finds
 * each child by ID and passes them all to the private constructor. If any child is missing,
 * binding stops with an exception. The layout and this class must therefore keep the same IDs, and
 * each view must have the type its field declares.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirevia.sushimarket.R;

public final class ActivityOnlinePaymentConfirmationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given root to FrameLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonOpenBankAgain;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final ConstraintLayout cancelStatusContainer;

  @NonNull
  public final CardView cardBankNotInstalled;

  @NonNull
  public final Button changePaymentMethod;

  @NonNull
  public final TextView descriptionCancel;

  @NonNull
  public final TextView descriptionWait;

  @NonNull
  public final Button goToHistoryOrder;

  @NonNull
  public final ImageView logoCancel;

  @NonNull
  public final ImageView logoWait;

  @NonNull
  public final FrameLayout openBankContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerSbpBanks;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView textBankNotInstalled;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleWait;

  @NonNull
  public final ConstraintLayout waitStatusContainer;

  private ActivityOnlinePaymentConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buttonOpenBankAgain, @NonNull TextView cancelOrder,
      @NonNull ConstraintLayout cancelStatusContainer, @NonNull CardView cardBankNotInstalled,
      @NonNull Button changePaymentMethod, @NonNull TextView descriptionCancel,
      @NonNull TextView descriptionWait, @NonNull Button goToHistoryOrder,
      @NonNull ImageView logoCancel, @NonNull ImageView logoWait,
      @NonNull FrameLayout openBankContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerSbpBanks, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView textBankNotInstalled, @NonNull TextView title,
      @NonNull TextView titleCancel, @NonNull TextView titleWait,
      @NonNull ConstraintLayout waitStatusContainer) {
    this.rootView = rootView;
    this.buttonOpenBankAgain = buttonOpenBankAgain;
    this.cancelOrder = cancelOrder;
    this.cancelStatusContainer = cancelStatusContainer;
    this.cardBankNotInstalled = cardBankNotInstalled;
    this.changePaymentMethod = changePaymentMethod;
    this.descriptionCancel = descriptionCancel;
    this.descriptionWait = descriptionWait;
    this.goToHistoryOrder = goToHistoryOrder;
    this.logoCancel = logoCancel;
    this.logoWait = logoWait;
    this.openBankContainer = openBankContainer;
    this.progressBar = progressBar;
    this.recyclerSbpBanks = recyclerSbpBanks;
    this.shimmerView = shimmerView;
    this.textBankNotInstalled = textBankNotInstalled;
    this.title = title;
    this.titleCancel = titleCancel;
    this.titleWait = titleWait;
    this.waitStatusContainer = waitStatusContainer;
  }

  /**
   * Satisfies ViewBinding by returning the view given to bind, which is the top of the inflated
   * tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, layout parameters
   * on the root XML element that need a parent are not applied.
   */
  @NonNull
  public static ActivityOnlinePaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, and adds the
    // view by hand below. A non-null parent still supplies layout parameters either way.
    View root = inflater.inflate(R.layout.activity_online_payment_confirmation, parent, false);
    // Passing true with a null parent throws a NullPointerException here, after inflation has
    // already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaymentConfirmationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in an exception naming its ID.
    int id;
    // The labelled block acts as a single exit. Each failed lookup breaks out while id still holds
    // the ID that failed, and only a run where every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.button_open_bank_again;
      TextView buttonOpenBankAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenBankAgain == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.cancel_status_container;
      ConstraintLayout cancelStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelStatusContainer == null) {
        break missingId;
      }

      id = R.id.card_bank_not_installed;
      CardView cardBankNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (cardBankNotInstalled == null) {
        break missingId;
      }

      id = R.id.change_payment_method;
      Button changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethod == null) {
        break missingId;
      }

      id = R.id.description_cancel;
      TextView descriptionCancel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCancel == null) {
        break missingId;
      }

      id = R.id.description_wait;
      TextView descriptionWait = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWait == null) {
        break missingId;
      }

      id = R.id.go_to_history_order;
      Button goToHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (goToHistoryOrder == null) {
        break missingId;
      }

      id = R.id.logo_cancel;
      ImageView logoCancel = ViewBindings.findChildViewById(rootView, id);
      if (logoCancel == null) {
        break missingId;
      }

      id = R.id.logo_wait;
      ImageView logoWait = ViewBindings.findChildViewById(rootView, id);
      if (logoWait == null) {
        break missingId;
      }

      id = R.id.open_bank_container;
      FrameLayout openBankContainer = ViewBindings.findChildViewById(rootView, id);
      if (openBankContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_sbp_banks;
      RecyclerView recyclerSbpBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSbpBanks == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.text_bank_not_installed;
      TextView textBankNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (textBankNotInstalled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = R.id.title_wait;
      TextView titleWait = ViewBindings.findChildViewById(rootView, id);
      if (titleWait == null) {
        break missingId;
      }

      id = R.id.wait_status_container;
      ConstraintLayout waitStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitStatusContainer == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root type throws a
      // ClassCastException here, not the missing-view exception below.
      return new ActivityOnlinePaymentConfirmationBinding((FrameLayout) rootView,
          buttonOpenBankAgain, cancelOrder, cancelStatusContainer, cardBankNotInstalled,
          changePaymentMethod, descriptionCancel, descriptionWait, goToHistoryOrder, logoCancel,
          logoWait, openBankContainer, progressBar, recyclerSbpBanks, shimmerView,
          textBankNotInstalled, title, titleCancel, titleWait, waitStatusContainer);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here rather than returning a partly filled object, so every field of a
    // returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
