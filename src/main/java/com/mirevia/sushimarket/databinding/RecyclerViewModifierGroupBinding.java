/*
 * Binds a block on a LinearLayout root holding two header TextViews and a RecyclerView. bind
 * checks modifier_header_max_count, modifier_header_name and modifiers in that order and throws
 * naming the first one it cannot find. The inflate overloads inflate the layout, attach it only
 * when asked and always end in bind. The binding holds only view references; nothing here sets
 * text or an adapter.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class RecyclerViewModifierGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView modifierHeaderMaxCount;

  @NonNull
  public final TextView modifierHeaderName;

  @NonNull
  public final RecyclerView modifiers;

  private RecyclerViewModifierGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView modifierHeaderMaxCount, @NonNull TextView modifierHeaderName,
      @NonNull RecyclerView modifiers) {
    this.rootView = rootView;
    this.modifierHeaderMaxCount = modifierHeaderMaxCount;
    this.modifierHeaderName = modifierHeaderName;
    this.modifiers = modifiers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewModifierGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewModifierGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent contributes only layout params; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.recycler_view_modifier_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewModifierGroupBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    missingId: {
      // The two header lookups come first, so if a header and the list are both missing, the
      // message names the header.
      id = R.id.modifier_header_max_count;
      TextView modifierHeaderMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (modifierHeaderMaxCount == null) {
        break missingId;
      }

      id = R.id.modifier_header_name;
      TextView modifierHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (modifierHeaderName == null) {
        break missingId;
      }

      id = R.id.modifiers;
      // The RecyclerView is returned as found; it has no adapter or layout manager set by this
      // code.
      RecyclerView modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new RecyclerViewModifierGroupBinding((LinearLayout) rootView, modifierHeaderMaxCount,
          modifierHeaderName, modifiers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
