/*
 * Binds the five child views of the recycler_view_payment_method layout under a MaterialCardView
 * root: description and title texts, plus the images image, image_plus and check. inflate creates
 * the tree, attaches it only on request, and calls bind. bind resolves the children in a fixed
 * order and builds the binding only when all five are present; otherwise it throws, naming the
 * first absent id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView check;

  private RecyclerViewPaymentMethodBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull ImageView imagePlus,
      @NonNull TextView title, @NonNull ImageView check) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.imagePlus = imagePlus;
    this.title = title;
    this.check = check;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so addView below is the only attach step; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPaymentMethodBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // findChildViewById is generic, so if the view behind an id has the wrong class, the
    // assignment throws ClassCastException instead of breaking out, and no missing-id message is
    // produced.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView imagePlus = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Every lookup succeeded here; the root cast to MaterialCardView is the last check that can
      // fail.
      return new RecyclerViewPaymentMethodBinding((MaterialCardView) rootView, description, image,
          imagePlus, title, check);
    }
    // If check is the only missing view, the other four lookups pass, id holds R.id.check, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
