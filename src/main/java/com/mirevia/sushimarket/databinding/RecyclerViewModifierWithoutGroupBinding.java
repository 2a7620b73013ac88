/*
 * Binds the seven child views of the recycler_view_modifier_without_group layout to typed final
 * fields under a ConstraintLayout root. Both inflate overloads inflate the layout and then hand
 * the result to bind, so every instance goes through the same lookup. That lookup finds each child
 * by id in a fixed order and builds the object only if all of them exist. Code that already holds
 * an inflated view of this layout can call bind directly and skip inflation.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewModifierWithoutGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView modifierAdd;

  @NonNull
  public final TextView modifierCount;

  @NonNull
  public final LinearLayout modifierCounter;

  @NonNull
  public final TextView modifierHeaderMaxCount;

  @NonNull
  public final TextView modifierName;

  @NonNull
  public final TextView modifierPrice;

  @NonNull
  public final ImageView modifierRemove;

  /**
   * Private, so bind is the only way in; by the time it runs, every argument has been checked
   * non-null, and the fields never change afterwards.
   */
  private RecyclerViewModifierWithoutGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView modifierAdd, @NonNull TextView modifierCount,
      @NonNull LinearLayout modifierCounter, @NonNull TextView modifierHeaderMaxCount,
      @NonNull TextView modifierName, @NonNull TextView modifierPrice,
      @NonNull ImageView modifierRemove) {
    this.rootView = rootView;
    this.modifierAdd = modifierAdd;
    this.modifierCount = modifierCount;
    this.modifierCounter = modifierCounter;
    this.modifierHeaderMaxCount = modifierHeaderMaxCount;
    this.modifierName = modifierName;
    this.modifierPrice = modifierPrice;
    this.modifierRemove = modifierRemove;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewModifierWithoutGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewModifierWithoutGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and addView below does
    // any attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // that call.
    View root = inflater.inflate(R.layout.recycler_view_modifier_without_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewModifierWithoutGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order decides what is reported: if both modifier_count and modifier_price are absent, id
    // still holds modifier_count when the first break fires, and only that one is named.
    missingId: {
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
      LinearLayout modifierCounter = ViewBindings.findChildViewById(rootView, id);
      if (modifierCounter == null) {
        break missingId;
      }

      id = R.id.modifier_header_max_count;
      TextView modifierHeaderMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (modifierHeaderMaxCount == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all seven lookups succeed.
      return new RecyclerViewModifierWithoutGroupBinding((ConstraintLayout) rootView, modifierAdd,
          modifierCount, modifierCounter, modifierHeaderMaxCount, modifierName, modifierPrice,
          modifierRemove);
    }
    // getResourceName gives a full name of the form package:type/entry, so a missing add image is
    // reported with a name ending in :id/modifier_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
