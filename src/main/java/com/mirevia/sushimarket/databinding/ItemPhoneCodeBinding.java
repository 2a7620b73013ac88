/*
 * Holds typed, non-null references to the four required views of the item_phone_code layout, whose
 * root is a ConstraintLayout. inflate builds the tree and passes its root to bind, which finds
 * each view by id beneath the root. The object is built only when all four exist; otherwise bind
 * throws with the resource name of the first missing id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ItemPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  /**
   * The flag is a TextView like the code and name fields, and only countrySelect is an ImageView;
   * each id must point at a view of the matching class or the lookup's cast fails.
   */
  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView countrySelect;

  private ItemPhoneCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryCode,
      @NonNull TextView countryFlag, @NonNull TextView countryName,
      @NonNull ImageView countrySelect) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.countrySelect = countrySelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back; attachToParent true needs a non-null
    // parent for addView, and bind runs after it.
    View root = inflater.inflate(R.layout.item_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneCodeBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_flag;
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      // Example: if country_name is the first view absent, two lookups have passed, id holds
      // R.id.country_name, and country_select is not searched.
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.country_select;
      ImageView countrySelect = ViewBindings.findChildViewById(rootView, id);
      if (countrySelect == null) {
        break missingId;
      }

      return new ItemPhoneCodeBinding((ConstraintLayout) rootView, countryCode, countryFlag,
          countryName, countrySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a dedicated type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
