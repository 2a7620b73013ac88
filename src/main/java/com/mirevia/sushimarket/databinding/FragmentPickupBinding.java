/*
 * Holds typed, non-null references to the fourteen required views of the fragment_pickup layout,
 * whose root is a CoordinatorLayout. inflate builds the view tree and passes its root to bind,
 * which searches the root's descendants for each id in turn. bind calls the private constructor
 * only when every view is found; otherwise it throws, naming the first absent id. The fields are
 * final, so an instance carries no state beyond these references.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class FragmentPickupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CoordinatorLayout; no public field refers to the root, so
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressDetails;

  /**
   * Typed as TextView rather than Button, so the view with button_search only has to be a
   * TextView; a Button also passes, being a TextView subclass.
   */
  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView myLocation;

  @NonNull
  public final Button pickStoreButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Plain View, so any view class with the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final FrameLayout storeInfoContainer;

  @NonNull
  public final LinearLayout storeListContainer;

  @NonNull
  public final TextView storeOpeningStatus;

  @NonNull
  public final TextView workingTime;

  @NonNull
  public final TextView workingTimeTitle;

  /**
   * Private, so instances come only from bind; the arguments are stored unchanged, without checks.
   */
  private FragmentPickupBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull TextView addressDetails, @NonNull TextView buttonSearch, @NonNull ImageView close,
      @NonNull ImageView myLocation, @NonNull Button pickStoreButton,
      @NonNull ProgressBar progressBar, @NonNull View separator, @NonNull TextView storeDistance,
      @NonNull FrameLayout storeInfoContainer, @NonNull LinearLayout storeListContainer,
      @NonNull TextView storeOpeningStatus, @NonNull TextView workingTime,
      @NonNull TextView workingTimeTitle) {
    this.rootView = rootView;
    this.address = address;
    this.addressDetails = addressDetails;
    this.buttonSearch = buttonSearch;
    this.close = close;
    this.myLocation = myLocation;
    this.pickStoreButton = pickStoreButton;
    this.progressBar = progressBar;
    this.separator = separator;
    this.storeDistance = storeDistance;
    this.storeInfoContainer = storeInfoContainer;
    this.storeListContainer = storeListContainer;
    this.storeOpeningStatus = storeOpeningStatus;
    this.workingTime = workingTime;
    this.workingTimeTitle = workingTimeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root, not parent; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_pickup, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPickupBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Each lookup searches only the root's descendants and casts the result to the declared type
      // on assignment, so a view of the wrong class throws ClassCastException rather than the
      // missing-view error.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_details;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.button_search;
      TextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      // Example: if close is the first view absent, the three lookups before it have passed, id
      // holds R.id.close, and my_location onward is never searched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.my_location;
      ImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.pick_store_button;
      Button pickStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (pickStoreButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_info_container;
      FrameLayout storeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoContainer == null) {
        break missingId;
      }

      id = R.id.store_list_container;
      LinearLayout storeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeListContainer == null) {
        break missingId;
      }

      id = R.id.store_opening_status;
      TextView storeOpeningStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeOpeningStatus == null) {
        break missingId;
      }

      id = R.id.working_time;
      TextView workingTime = ViewBindings.findChildViewById(rootView, id);
      if (workingTime == null) {
        break missingId;
      }

      id = R.id.working_time_title;
      TextView workingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (workingTimeTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another ViewGroup class that contains all
      // fourteen views passes every lookup and then fails with ClassCastException.
      return new FragmentPickupBinding((CoordinatorLayout) rootView, address, addressDetails,
          buttonSearch, close, myLocation, pickStoreButton, progressBar, separator, storeDistance,
          storeInfoContainer, storeListContainer, storeOpeningStatus, workingTime, workingTimeTitle);
    }
    // E.g. "com.mirevia.sushimarket:id/working_time" when working_time is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a dedicated type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
