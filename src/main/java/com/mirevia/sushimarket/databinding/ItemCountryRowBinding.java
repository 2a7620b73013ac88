/*
 * Binds the item_country_row layout and gives typed access to a country flag text and a country
 * name text inside a ConstraintLayout root. bind resolves both and throws, naming the first ID it
 * cannot find.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ItemCountryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final TextView countryName;

  private ItemCountryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryFlag, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the row root and not parent, and bind gets the layout's
    // own top view. parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_country_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The flag is checked before the name, so a row missing both reports country_flag.
    missingId: {
      id = R.id.country_flag;
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The cast needs the row's top element to be a ConstraintLayout; another root class throws
      // ClassCastException here.
      return new ItemCountryRowBinding((ConstraintLayout) rootView, countryFlag, countryName);
    }
    // For example, if the flag is found but the name is missing, id equals R.id.country_name and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
