/*
 * Binds a modifier row on a ConstraintLayout root with seven required children: a CheckBox, name,
 * price and count TextViews, add and remove ImageViews, and a LinearLayout counter. bind finds the
 * children in a fixed order and builds the binding only when every one is present. The inflate
 * overloads inflate the layout, attach it only on request and then delegate to bind. All fields
 * are final, so a binding always refers to the same eight views, root included.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewModifierCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView modifierAdd;

  @NonNull
  public final TextView modifierCount;

  @NonNull
  public final LinearLayout modifierCounter;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final TextView modifierPrice;

  @NonNull
  public final ImageView modifierRemove;

  private RecyclerViewModifierCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView modifierAdd, @NonNull TextView modifierCount,
      @NonNull LinearLayout modifierCounter, @NonNull TextView modifierName,
      @NonNull TextView modifierPrice, @NonNull ImageView modifierRemove) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.modifierAdd = modifierAdd;
    this.modifierCount = modifierCount;
    this.modifierCounter = modifierCounter;
    this.modifierName = modifierName;
    this.modifierPrice = modifierPrice;
    this.modifierRemove = modifierRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewModifierCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewModifierCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching; attaching happens only when
    // attachToParent is true, and then a null parent throws.
    View root = inflater.inflate(R.layout.recycler_view_modifier_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewModifierCheckboxBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    // Seven lookups run in this order: checkbox, modifier_add, modifier_count, modifier_counter,
    // modifier_name, modifier_price, modifier_remove. If modifier_count and modifier_price are
    // both absent, id holds modifier_count when the break fires, so that is the only ID reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.modifier_add;
      ImageView modifierAdd = ViewBindings.findChildViewById(rootView, id);
      if (modifierAdd == null) {
        break missingId;
      }

      id = R.id.modifier_count;
      TextView modifierCount = ViewBindings.findChildViewById(rootView, id);
      if (modifierCount == null) {
        break missingId;
      }

      id = R.id.modifier_counter;
      // modifier_counter is looked up as a LinearLayout and modifier_count as a TextView. Because
      // the generic lookup casts on assignment, a view with the right ID but the wrong class
      // throws ClassCastException instead of being reported missing.
      LinearLayout modifierCounter = ViewBindings.findChildViewById(rootView, id);
      if (modifierCounter == null) {
        break missingId;
      }

      id = R.id.modifier_name;
      TextView modifierName = ViewBindings.findChildViewById(rootView, id);
      if (modifierName == null) {
        break missingId;
      }

      id = R.id.modifier_price;
      TextView modifierPrice = ViewBindings.findChildViewById(rootView, id);
      if (modifierPrice == null) {
        break missingId;
      }

      id = R.id.modifier_remove;
      ImageView modifierRemove = ViewBindings.findChildViewById(rootView, id);
      if (modifierRemove == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seven lookups, so a wrong root type fails here
      // even when every child exists.
      return new RecyclerViewModifierCheckboxBinding((ConstraintLayout) rootView, checkbox,
          modifierAdd, modifierCount, modifierCounter, modifierName, modifierPrice, modifierRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
