/*
 * Exposes the views of the bottom_sheet_my_card layout, whose root is a CoordinatorLayout. The
 * views are a top bar, a back image, a change text, a card RecyclerView, and empty, error and
 * loading views. The static inflate methods create the view tree and pass it to bind. bind
 * resolves the seven ids in a fixed order and throws NullPointerException naming the first one
 * absent. Every lookup is required, so a layout that lacks any of these ids fails when bind runs,
 * not later when the field is used.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetMyCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonChange;

  @NonNull
  public final TextView myCardEmpty;

  @NonNull
  public final TextView myCardError;

  @NonNull
  public final FrameLayout myCardLoading;

  @NonNull
  public final RecyclerView recyclerCard;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ImageView back;

  private BottomSheetMyCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonChange, @NonNull TextView myCardEmpty, @NonNull TextView myCardError,
      @NonNull FrameLayout myCardLoading, @NonNull RecyclerView recyclerCard,
      @NonNull TopBarView topBar, @NonNull ImageView back) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.myCardEmpty = myCardEmpty;
    this.myCardError = myCardError;
    this.myCardLoading = myCardLoading;
    this.recyclerCard = recyclerCard;
    this.topBar = topBar;
    this.back = back;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A true attachToParent is handled by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMyCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still holding that lookup's resource id, which the
    // code after the block reports.
    missingId: {
      id = R.id.button_change;
      TextView buttonChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.my_card_empty;
      TextView myCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (myCardEmpty == null) {
        break missingId;
      }

      id = R.id.my_card_error;
      TextView myCardError = ViewBindings.findChildViewById(rootView, id);
      if (myCardError == null) {
        break missingId;
      }

      id = R.id.my_card_loading;
      FrameLayout myCardLoading = ViewBindings.findChildViewById(rootView, id);
      if (myCardLoading == null) {
        break missingId;
      }

      id = R.id.recycler_card;
      RecyclerView recyclerCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCard == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // back is resolved after top_bar, so when both are missing, the error names top_bar.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is reached only after back is found, the last of seven checks.
      return new BottomSheetMyCardBinding((CoordinatorLayout) rootView, buttonChange, myCardEmpty,
          myCardError, myCardLoading, recyclerCard, topBar, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
