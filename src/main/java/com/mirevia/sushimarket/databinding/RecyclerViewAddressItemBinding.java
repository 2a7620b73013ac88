/*
 * Binds a swipeable address list item whose SwipeRevealLayout root holds an address container, a
 * delete area, an edit icon, a radio selector, two texts and a selected-address icon. inflate
 * loads recycler_view_address_item and calls bind. bind resolves seven children in order, takes
 * swipeLayout from the root, and either builds the holder or throws naming the first missing ID.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.swipe.SwipeRevealLayout;

public final class RecyclerViewAddressItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout addressContainer;

  /**
   * buttonDelete is a FrameLayout rather than a Button, so click handling is attached to the
   * container view itself.
   */
  @NonNull
  public final FrameLayout buttonDelete;

  @NonNull
  public final ImageView buttonEdit;

  @NonNull
  public final RadioButton selector;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView iconAddressSelected;

  /**
   * Arguments are positional, and pairs share a type (addressContainer and buttonDelete,
   * buttonEdit and iconAddressSelected, textName and addressName). Swapping either member of a
   * pair here or at the call in bind still compiles but binds the wrong views.
   */
  private RecyclerViewAddressItemBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout addressContainer, @NonNull FrameLayout buttonDelete,
      @NonNull ImageView buttonEdit, @NonNull RadioButton selector,
      @NonNull SwipeRevealLayout swipeLayout, @NonNull TextView textName, @NonNull TextView addressName, @NonNull ImageView iconAddressSelected) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
    this.selector = selector;
    this.swipeLayout = swipeLayout;
    this.textName = textName;
    this.addressName = addressName;
    this.iconAddressSelected = iconAddressSelected;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root manually below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewAddressItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The lookup order is address_container, button_delete, button_edit, selector, text_name,
    // address_name, icon_address_selected; the first one absent is the one reported.
    missingId: {
      id = R.id.address_container;
      FrameLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.button_delete;
      FrameLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      ImageView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.selector;
      RadioButton selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // swipeLayout is the root cast, so no ID is assigned and it is never the missing view. A
      // root of another class throws ClassCastException here, after selector has been found.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // address_name is looked up after text_name. If both are absent, the message names
      // text_name.
      id = R.id.address_name;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.icon_address_selected;
      ImageView iconAddressSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressSelected == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed as the same object, so either field reaches the swipe
      // container.
      return new RecyclerViewAddressItemBinding((SwipeRevealLayout) rootView, addressContainer,
          buttonDelete, buttonEdit, selector, swipeLayout, textName, addressName, iconAddressSelected);
    }
    // The message carries only the first missing ID; later children are not checked once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
