/*
 * Binds the bottom_sheet_set_country layout, whose only required child is a RecyclerView with the
 * id pick_country, to a typed object. inflate turns the layout into a view tree and calls bind.
 * bind on its own covers a tree that already exists and throws when the list is absent. getRoot
 * returns the ConstraintLayout root.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class BottomSheetSetCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pickCountry;

  private BottomSheetSetCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pickCountry) {
    this.rootView = rootView;
    this.pickCountry = pickCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflation. When attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.bottom_sheet_set_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSetCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from this single search leaves id = R.id.pick_country, so that is the only view name
    // the exception can carry.
    missingId: {
      id = R.id.pick_country;
      RecyclerView pickCountry = ViewBindings.findChildViewById(rootView, id);
      if (pickCountry == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new BottomSheetSetCountryBinding((ConstraintLayout) rootView, pickCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
