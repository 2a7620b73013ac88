/*
 * Binds a saved-card row: a MaterialCardView root with a card icon, a card number text, a delete
 * ImageButton, a main_card text and a radio_main button. inflate loads recycler_view_card and
 * calls bind. bind takes cardContainer from the root, finds the other five children by ID, and
 * either builds the holder or throws naming the first missing one.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageButton deleteCard;

  @NonNull
  public final TextView mainCard;

  @NonNull
  public final RadioButton radioMain;

  private RecyclerViewCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView cardIcon,
      @NonNull TextView cardNumber, @NonNull ImageButton deleteCard, @NonNull TextView mainCard,
      @NonNull RadioButton radioMain) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.deleteCard = deleteCard;
    this.mainCard = mainCard;
    this.radioMain = radioMain;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root manually below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Every break follows an assignment to id, which keeps id definitely assigned where the block
    // exits. A new break placed before the first assignment would not compile.
    missingId: {
      // The root cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any child is checked.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.delete_card;
      ImageButton deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.main_card;
      TextView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.radio_main;
      RadioButton radioMain = ViewBindings.findChildViewById(rootView, id);
      if (radioMain == null) {
        break missingId;
      }

      // rootView and cardContainer are the same object, so changes made through either field
      // affect the whole row.
      return new RecyclerViewCardBinding((MaterialCardView) rootView, cardContainer, cardIcon,
          cardNumber, deleteCard, mainCard, radioMain);
    }
    // getResourceName maps the failing ID to its package:type/entry name, so the message names the
    // layout entry rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
