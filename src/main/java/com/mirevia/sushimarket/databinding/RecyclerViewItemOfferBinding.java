/*
 * Binds an offer card with a title, an image, a description and an ExpandableLayout container from
 * the cachapa library, all under a CardView root. The inflate overloads create the view tree and
 * pass it to bind. bind checks the four children in order and throws on the first absent one. The
 * binding then exposes each child as a final public field, while the root stays private behind
 * getRoot.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class RecyclerViewItemOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpandableLayout expandableContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private RecyclerViewItemOfferBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ExpandableLayout expandableContainer, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.expandableContainer = expandableContainer;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still using parent for layout params. The
    // addView below attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.recycler_view_item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemOfferBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    // Lookup order is description, expandable_container, image, title; with both image and title
    // absent, the message names image. findChildViewById searches the root's descendants, so
    // children nested inside other views are still found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandable_container;
      ExpandableLayout expandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type shows up as ClassCastException even
      // when every child was found.
      return new RecyclerViewItemOfferBinding((CardView) rootView, description, expandableContainer,
          image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
