/*
 * Inflates the activity_profile layout, whose root is a CoordinatorLayout, and binds 26 of its
 * descendant views to public final fields. inflate produces the root and passes it to bind. bind
 * searches for each id in a fixed sequence, stops at the first one it cannot find and throws with
 * that id's resource name, and constructs the binding only once all are present. Screen code then
 * reads the fields and getRoot; nothing is looked up again after bind returns.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FailloadView;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root view, reachable only through getRoot; bind casts whatever view it was given to
   * CoordinatorLayout before storing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields mirror the ids looked up in bind, one view each, and are final, so a binding
   * keeps pointing at the views found when it was created, even if the hierarchy changes later.
   */
  @NonNull
  public final LinearLayout addressesContainer;

  /**
   * Declared as plain View, so any kind of view under bottom_sheet_overlay satisfies bind; the
   * other fields demand their specific class or a subclass of it.
   */
  @NonNull
  public final View bottomSheetOverlay;

  /**
   * Typed TextView, so the view with id cards_container must be a TextView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cardsContainer;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final FailloadView failload;

  @NonNull
  public final TextView image;

  @NonNull
  public final LinearLayout inviteFriendButton;

  @NonNull
  public final FrameLayout inviteFriendContainer;

  @NonNull
  public final TextView offersContainer;

  @NonNull
  public final LinearLayout ordersContainer;

  @NonNull
  public final NestedScrollView profileForm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAddressesCount;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOrdersCount;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final TextView greetings;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView myCards;

  @NonNull
  public final TextView myDetails;

  @NonNull
  public final TextView myOrders;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final TextView savedAddresses;

  /**
   * Only bind calls this, passing views it has already checked for null, in the same order as the
   * fields are declared.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressesContainer, @NonNull View bottomSheetOverlay,
      @NonNull TextView cardsContainer, @NonNull LinearLayout detailsContainer,
      @NonNull FailloadView failload, @NonNull TextView image,
      @NonNull LinearLayout inviteFriendButton, @NonNull FrameLayout inviteFriendContainer,
      @NonNull TextView offersContainer, @NonNull LinearLayout ordersContainer,
      @NonNull NestedScrollView profileForm, @NonNull ProgressBar progressBar,
      @NonNull TextView textAddressesCount, @NonNull TextView textGift, @NonNull TextView textName,
      @NonNull TextView textOrdersCount, @NonNull TextView city, @NonNull TextView favorites, @NonNull TextView greetings, @NonNull TextView logout, @NonNull TextView myCards, @NonNull TextView myDetails, @NonNull TextView myOrders, @NonNull TextView phone, @NonNull RoundedImageView photo, @NonNull TextView savedAddresses) {
    this.rootView = rootView;
    this.addressesContainer = addressesContainer;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.cardsContainer = cardsContainer;
    this.detailsContainer = detailsContainer;
    this.failload = failload;
    this.image = image;
    this.inviteFriendButton = inviteFriendButton;
    this.inviteFriendContainer = inviteFriendContainer;
    this.offersContainer = offersContainer;
    this.ordersContainer = ordersContainer;
    this.profileForm = profileForm;
    this.progressBar = progressBar;
    this.textAddressesCount = textAddressesCount;
    this.textGift = textGift;
    this.textName = textName;
    this.textOrdersCount = textOrdersCount;
    this.city = city;
    this.favorites = favorites;
    this.greetings = greetings;
    this.logout = logout;
    this.myCards = myCards;
    this.myDetails = myDetails;
    this.myOrders = myOrders;
    this.phone = phone;
    this.photo = photo;
    this.savedAddresses = savedAddresses;
  }

  /**
   * Returns the CoordinatorLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's root, not the parent; the
    // parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before searching, so when a null breaks out of this labelled block, id
    // still holds the id that failed; a full pass returns from inside the block and skips the
    // throw below.
    missingId: {
      id = R.id.addresses_container;
      // Searches beneath rootView for the id; if the id occurs more than once there, only the
      // first match found is bound.
      LinearLayout addressesContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressesContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlay == null) {
        break missingId;
      }

      id = R.id.cards_container;
      TextView cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.failload;
      FailloadView failload = ViewBindings.findChildViewById(rootView, id);
      if (failload == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invite_friend_button;
      LinearLayout inviteFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendButton == null) {
        break missingId;
      }

      id = R.id.invite_friend_container;
      FrameLayout inviteFriendContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendContainer == null) {
        break missingId;
      }

      id = R.id.offers_container;
      TextView offersContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersContainer == null) {
        break missingId;
      }

      id = R.id.orders_container;
      LinearLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
        break missingId;
      }

      id = R.id.profile_form;
      NestedScrollView profileForm = ViewBindings.findChildViewById(rootView, id);
      if (profileForm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar is also bound by the other layouts; each binding searches only under its own
      // root, so the same id yields this layout's view here.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_addresses_count;
      TextView textAddressesCount = ViewBindings.findChildViewById(rootView, id);
      if (textAddressesCount == null) {
        break missingId;
      }

      id = R.id.text_gift;
      TextView textGift = ViewBindings.findChildViewById(rootView, id);
      if (textGift == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_orders_count;
      TextView textOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (textOrdersCount == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.greetings;
      TextView greetings = ViewBindings.findChildViewById(rootView, id);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.my_cards;
      TextView myCards = ViewBindings.findChildViewById(rootView, id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.my_details;
      TextView myDetails = ViewBindings.findChildViewById(rootView, id);
      if (myDetails == null) {
        break missingId;
      }

      id = R.id.my_orders;
      TextView myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.saved_addresses;
      TextView savedAddresses = ViewBindings.findChildViewById(rootView, id);
      if (savedAddresses == null) {
        // If several views are absent, only the first in this lookup order is reported, because
        // the block is left at the first null; for example, with both city and photo absent, the
        // message names city.
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups pass and fails with
      // ClassCastException if rootView is another kind of view.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, addressesContainer,
          bottomSheetOverlay, cardsContainer, detailsContainer, failload, image,
          inviteFriendButton, inviteFriendContainer, offersContainer, ordersContainer, profileForm,
          progressBar, textAddressesCount, textGift, textName, textOrdersCount, city, favorites, greetings, logout, myCards, myDetails, myOrders, phone, photo, savedAddresses);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view always ends in this exception, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
