/*
 * Binds the fragment_shops_list layout. Its CoordinatorLayout root holds a container, a search
 * card with its SearchView, the shop RecyclerView, two status texts for a failed load and an empty
 * list, and a shimmer placeholder. Callers either inflate the layout or bind an existing view.
 * bind looks up the seven children in field order and either builds the object with all of them or
 * throws, naming the first ID it could not find. The fields are final and set at construction, so
 * the same view instances serve for the binding's lifetime.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mirevia.sushimarket.R;

public final class FragmentShopsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout activityShopsContainer;

  @NonNull
  public final CardView activityShopsSearchCardView;

  @NonNull
  public final SearchView activityShopsSearchSearchView;

  @NonNull
  public final RecyclerView activityShopsShopList;

  @NonNull
  public final TextView activityShopsShopListFailLoad;

  @NonNull
  public final TextView activityShopsShopListIsEmpty;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. The lookup assigns it without an
   * explicit cast, so a view of another class under shimmer_view fails with ClassCastException at
   * that assignment.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private FragmentShopsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout activityShopsContainer,
      @NonNull CardView activityShopsSearchCardView,
      @NonNull SearchView activityShopsSearchSearchView,
      @NonNull RecyclerView activityShopsShopList,
      @NonNull TextView activityShopsShopListFailLoad,
      @NonNull TextView activityShopsShopListIsEmpty,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.activityShopsContainer = activityShopsContainer;
    this.activityShopsSearchCardView = activityShopsSearchCardView;
    this.activityShopsSearchSearchView = activityShopsSearchSearchView;
    this.activityShopsShopList = activityShopsShopList;
    this.activityShopsShopListFailLoad = activityShopsShopListFailLoad;
    this.activityShopsShopListIsEmpty = activityShopsShopListIsEmpty;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-based layout params,
    // and it returns that root to bind and not the parent.
    View root = inflater.inflate(R.layout.fragment_shops_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The seven lookups run in the same order as the fields. The first null ends the block with id
    // left on that view, so later views are not searched at all.
    missingId: {
      id = R.id.activity_shops_container;
      ConstraintLayout activityShopsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsContainer == null) {
        break missingId;
      }

      id = R.id.activity_shops_search_card_view;
      CardView activityShopsSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsSearchCardView == null) {
        break missingId;
      }

      id = R.id.activity_shops_search_search_view;
      SearchView activityShopsSearchSearchView = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsSearchSearchView == null) {
        break missingId;
      }

      id = R.id.activity_shops_shop_list;
      RecyclerView activityShopsShopList = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsShopList == null) {
        break missingId;
      }

      id = R.id.activity_shops_shop_list_fail_load;
      TextView activityShopsShopListFailLoad = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsShopListFailLoad == null) {
        break missingId;
      }

      id = R.id.activity_shops_shop_list_is_empty;
      TextView activityShopsShopListIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsShopListIsEmpty == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so this binding cannot wrap a layout whose top
      // element is another class.
      return new FragmentShopsListBinding((CoordinatorLayout) rootView, activityShopsContainer,
          activityShopsSearchCardView, activityShopsSearchSearchView, activityShopsShopList,
          activityShopsShopListFailLoad, activityShopsShopListIsEmpty, shimmerView);
    }
    // For example, if only the fail-load text is missing, id was last set at the fifth lookup and
    // the exception names activity_shops_shop_list_fail_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
