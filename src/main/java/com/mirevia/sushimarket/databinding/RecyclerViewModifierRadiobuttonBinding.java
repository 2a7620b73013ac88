/*
 * Binds a modifier row on a ConstraintLayout root with name and price TextViews and a RadioButton.
 * bind looks up modifier_name, modifier_price and radiobutton in that order and builds the binding
 * only when all three exist; otherwise it throws naming the first missing ID. The inflate
 * overloads inflate the layout, optionally attach it and delegate to bind, so every path runs the
 * same checks.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewModifierRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final TextView modifierPrice;

  @NonNull
  public final RadioButton radiobutton;

  private RecyclerViewModifierRadiobuttonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView modifierName, @NonNull TextView modifierPrice,
      @NonNull RadioButton radiobutton) {
    this.rootView = rootView;
    this.modifierName = modifierName;
    this.modifierPrice = modifierPrice;
    this.radiobutton = radiobutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewModifierRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewModifierRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params; the
    // addView below runs only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.recycler_view_modifier_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewModifierRadiobuttonBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    // With modifier_price and radiobutton both absent, id holds modifier_price at the break, so
    // the message reads "Missing required view with ID:
    // com.mirevia.sushimarket:id/modifier_price".
    missingId: {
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

      id = R.id.radiobutton;
      // The generic lookup casts on assignment, so a view with this ID that is not a RadioButton
      // throws ClassCastException rather than breaking to the missing-ID report.
      RadioButton radiobutton = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after the lookups succeed.
      return new RecyclerViewModifierRadiobuttonBinding((ConstraintLayout) rootView, modifierName,
          modifierPrice, radiobutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
