/*
 * Holds typed, non-null references to the title, divider and description views of the
 * info_window_layout layout, whose root is a LinearLayout. inflate builds the tree and passes its
 * root to bind, which finds each view by id beneath the root and throws, naming the first one not
 * found.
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

public final class InfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowDescription;

  /**
   * Declared as plain View, so any view class with the info_window_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View infoWindowDivider;

  @NonNull
  public final TextView infoWindowTitle;

  private InfoWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoWindowDescription, @NonNull View infoWindowDivider,
      @NonNull TextView infoWindowTitle) {
    this.rootView = rootView;
    this.infoWindowDescription = infoWindowDescription;
    this.infoWindowDivider = infoWindowDivider;
    this.infoWindowTitle = infoWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the order description, divider, title; a missing description stops the
      // search at once, so divider and title are never searched.
      id = R.id.info_window_description;
      TextView infoWindowDescription = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowDescription == null) {
        break missingId;
      }

      id = R.id.info_window_divider;
      View infoWindowDivider = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowDivider == null) {
        break missingId;
      }

      id = R.id.info_window_title;
      TextView infoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another ViewGroup class fails
      // with ClassCastException after all three lookups pass.
      return new InfoWindowLayoutBinding((LinearLayout) rootView, infoWindowDescription,
          infoWindowDivider, infoWindowTitle);
    }
    // E.g. "com.mirevia.sushimarket:id/info_window_title" if only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
