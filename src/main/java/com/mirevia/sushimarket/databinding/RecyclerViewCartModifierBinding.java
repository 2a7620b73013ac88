/*
 * Binds one modifier row of a cart item: a LinearLayout root with a count text and a name text.
 * inflate creates the row and passes it to bind. bind finds both texts by id and returns a
 * binding, or throws a NullPointerException that names the first text it could not find. Both
 * fields are fixed once the binding is built.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewCartModifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textModifierCount;

  @NonNull
  public final TextView textModifierName;

  private RecyclerViewCartModifierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textModifierCount, @NonNull TextView textModifierName) {
    this.rootView = rootView;
    this.textModifierCount = textModifierCount;
    this.textModifierName = textModifierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCartModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCartModifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added to it below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_cart_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCartModifierBinding bind(@NonNull View rootView) {
    int id;
    // The count is looked up first. If both texts are missing, the error names
    // text_modifier_count, because the break happens before the name is searched.
    missingId: {
      id = R.id.text_modifier_count;
      TextView textModifierCount = ViewBindings.findChildViewById(rootView, id);
      if (textModifierCount == null) {
        break missingId;
      }

      id = R.id.text_modifier_name;
      TextView textModifierName = ViewBindings.findChildViewById(rootView, id);
      if (textModifierName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new RecyclerViewCartModifierBinding((LinearLayout) rootView, textModifierCount,
          textModifierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
