/*
 * Binds the view_failload layout: a CardView root with one description text view. inflate builds
 * the tree and passes it to bind, which returns a binding if the text view is found and otherwise
 * throws, naming its ID.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ViewFailloadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView failloadDescription;

  private ViewFailloadBinding(@NonNull CardView rootView, @NonNull TextView failloadDescription) {
    this.rootView = rootView;
    this.failloadDescription = failloadDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout params are dropped.
   */
  @NonNull
  public static ViewFailloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFailloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the CardView root, not the parent, is returned. Adding it to the parent
    // is done separately.
    View root = inflater.inflate(R.layout.view_failload, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the only possible failure message names failload_description.
   */
  @NonNull
  public static ViewFailloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.failload_description;
      TextView failloadDescription = ViewBindings.findChildViewById(rootView, id);
      if (failloadDescription == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ViewFailloadBinding((CardView) rootView, failloadDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
