/*
 * Inflates the activity_payment_status layout and gathers 22 of its descendant views into typed,
 * final fields, so screen code can reach them without its own lookups. Callers go through inflate,
 * which inflates the layout and hands its root to bind, or they call bind directly on a root they
 * already have. bind looks up every id in a fixed order and only then calls the private
 * constructor, so an instance exists only when every view was found. The root must be a
 * FrameLayout, and the class holds no state beyond the view references captured at bind time.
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

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.screens.ordering.paymentStatus.views.OnlinePaymentForm;
import com.mirevia.sushimarket.views.ShimmerView;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityPaymentStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; it is the same
   * object that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view bound under the id whose snake_case name matches the field
   * name, such as button_back here. The fields are assigned once in the constructor and are never
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final TextView buttonOpenBankAgain;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final ConstraintLayout cancelStatusContainer;

  @NonNull
  public final CardView cardBankNotInstalled;

  @NonNull
  public final FrameLayout cardPaymentContainer;

  @NonNull
  public final OnlinePaymentForm cardPaymentForm;

  @NonNull
  public final Button changePaymentMethod;

  @NonNull
  public final TextView descriptionCancel;

  @NonNull
  public final TextView descriptionWait;

  @NonNull
  public final Button goToOrderHistory;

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
  public final ShimmerView shimmerView;

  @NonNull
  public final TextView textBankNotInstalled;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleWait;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ConstraintLayout waitStatusContainer;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed its
   * null check there.
   */
  private ActivityPaymentStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonBack,
      @NonNull TextView buttonOpenBankAgain, @NonNull TextView cancelOrder,
      @NonNull ConstraintLayout cancelStatusContainer, @NonNull CardView cardBankNotInstalled,
      @NonNull FrameLayout cardPaymentContainer, @NonNull OnlinePaymentForm cardPaymentForm,
      @NonNull Button changePaymentMethod, @NonNull TextView descriptionCancel,
      @NonNull TextView descriptionWait, @NonNull Button goToOrderHistory,
      @NonNull ImageView logoCancel, @NonNull ImageView logoWait,
      @NonNull FrameLayout openBankContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerSbpBanks, @NonNull ShimmerView shimmerView,
      @NonNull TextView textBankNotInstalled, @NonNull TextView titleCancel,
      @NonNull TextView titleWait, @NonNull TopBarView topBar,
      @NonNull ConstraintLayout waitStatusContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOpenBankAgain = buttonOpenBankAgain;
    this.cancelOrder = cancelOrder;
    this.cancelStatusContainer = cancelStatusContainer;
    this.cardBankNotInstalled = cardBankNotInstalled;
    this.cardPaymentContainer = cardPaymentContainer;
    this.cardPaymentForm = cardPaymentForm;
    this.changePaymentMethod = changePaymentMethod;
    this.descriptionCancel = descriptionCancel;
    this.descriptionWait = descriptionWait;
    this.goToOrderHistory = goToOrderHistory;
    this.logoCancel = logoCancel;
    this.logoWait = logoWait;
    this.openBankContainer = openBankContainer;
    this.progressBar = progressBar;
    this.recyclerSbpBanks = recyclerSbpBanks;
    this.shimmerView = shimmerView;
    this.textBankNotInstalled = textBankNotInstalled;
    this.titleCancel = titleCancel;
    this.titleWait = titleWait;
    this.topBar = topBar;
    this.waitStatusContainer = waitStatusContainer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form with a parent when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, so the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; a true attachToParent needs a non-null parent,
      // since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns the lookups into a chain: each step stores its id before searching,
    // any null breaks out with id still naming that view, and success returns from inside the
    // block, so the code after it runs only on failure.
    missingId: {
      id = R.id.button_back;
      // findChildViewById is generic, so the declared local type fixes the expected class; a view
      // of another class under this id fails the assignment with a ClassCastException rather than
      // producing a null.
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        // The first absent view stops all further lookups: if button_back is present but
        // button_open_bank_again is not, the next check breaks with id set to that second id, and
        // only it is reported.
        break missingId;
      }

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

      id = R.id.card_payment_container;
      FrameLayout cardPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentContainer == null) {
        break missingId;
      }

      id = R.id.card_payment_form;
      OnlinePaymentForm cardPaymentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentForm == null) {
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

      id = R.id.go_to_order_history;
      Button goToOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (goToOrderHistory == null) {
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
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.text_bank_not_installed;
      TextView textBankNotInstalled = ViewBindings.findChildViewById(rootView, id);
      if (textBankNotInstalled == null) {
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

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.wait_status_container;
      ConstraintLayout waitStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (waitStatusContainer == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new ActivityPaymentStatusBinding((FrameLayout) rootView, buttonBack, buttonOpenBankAgain,
          cancelOrder, cancelStatusContainer, cardBankNotInstalled, cardPaymentContainer,
          cardPaymentForm, changePaymentMethod, descriptionCancel, descriptionWait,
          goToOrderHistory, logoCancel, logoWait, openBankContainer, progressBar,
          recyclerSbpBanks, shimmerView, textBankNotInstalled, titleCancel, titleWait, topBar,
          waitStatusContainer);
    }
    // Turns the numeric id left by the failing step into its full resource name, in
    // package:type/entry form, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing, never by returning null, which is what lets both inflate
    // methods and bind promise a non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
