/*
 * Holds typed references to a popup's nutrition texts (calories, protein, fat, carbo), its
 * allergen section and a separator, all under a LinearLayout root. inflate builds the tree from
 * popup_product_info and passes it to bind. bind looks up the ten children in a fixed order and
 * either returns the holder or throws with the resource name of the first child that is absent.
 * Callers then read or fill the public fields and attach getRoot() where the popup is shown.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class PopupProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allergens;

  @NonNull
  public final ConstraintLayout allergensContainer;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView carbo;

  @NonNull
  public final TextView fat;

  @NonNull
  public final ImageView iconAllergens;

  @NonNull
  public final GridLayout nutritionalValueContainer;

  @NonNull
  public final TextView protein;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleAllergens;

  private PopupProductInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView allergens,
      @NonNull ConstraintLayout allergensContainer, @NonNull TextView calories,
      @NonNull TextView carbo, @NonNull TextView fat, @NonNull ImageView iconAllergens,
      @NonNull GridLayout nutritionalValueContainer, @NonNull TextView protein,
      @NonNull View separator, @NonNull TextView titleAllergens) {
    this.rootView = rootView;
    this.allergens = allergens;
    this.allergensContainer = allergensContainer;
    this.calories = calories;
    this.carbo = carbo;
    this.fat = fat;
    this.iconAllergens = iconAllergens;
    this.nutritionalValueContainer = nutritionalValueContainer;
    this.protein = protein;
    this.separator = separator;
    this.titleAllergens = titleAllergens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout parameters from, so the
    // root's layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root manually below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupProductInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from allergens to title_allergens. For example, if allergens,
    // allergens_container and calories exist but carbo does not, control breaks at carbo and id
    // still equals R.id.carbo when it leaves the block.
    missingId: {
      id = R.id.allergens;
      // The result type is inferred from the variable, so a view with this ID but of an
      // incompatible class fails with ClassCastException instead of being reported as missing.
      TextView allergens = ViewBindings.findChildViewById(rootView, id);
      if (allergens == null) {
        break missingId;
      }

      id = R.id.allergens_container;
      ConstraintLayout allergensContainer = ViewBindings.findChildViewById(rootView, id);
      if (allergensContainer == null) {
        break missingId;
      }

      id = R.id.calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.carbo;
      TextView carbo = ViewBindings.findChildViewById(rootView, id);
      if (carbo == null) {
        break missingId;
      }

      id = R.id.fat;
      TextView fat = ViewBindings.findChildViewById(rootView, id);
      if (fat == null) {
        break missingId;
      }

      id = R.id.icon_allergens;
      ImageView iconAllergens = ViewBindings.findChildViewById(rootView, id);
      if (iconAllergens == null) {
        break missingId;
      }

      // The view must be the androidx GridLayout, not android.widget.GridLayout, to satisfy this
      // variable's type.
      id = R.id.nutritional_value_container;
      GridLayout nutritionalValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalValueContainer == null) {
        break missingId;
      }

      id = R.id.protein;
      TextView protein = ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so any widget carrying this ID passes the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_allergens;
      TextView titleAllergens = ViewBindings.findChildViewById(rootView, id);
      if (titleAllergens == null) {
        break missingId;
      }

      // The root cast assumes popup_product_info's root is a LinearLayout; another root class
      // throws ClassCastException after all ten lookups have succeeded.
      return new PopupProductInfoBinding((LinearLayout) rootView, allergens, allergensContainer,
          calories, carbo, fat, iconAllergens, nutritionalValueContainer, protein, separator,
          titleAllergens);
    }
    // getResourceName yields the qualified package:type/entry form, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
