/*
 * Binds a card row: a MaterialCardView root with one required TextView, title. inflate creates the
 * view from the layout and passes it to bind. bind finds title beneath the root or throws naming
 * the missing ID; the resulting binding holds both views in final fields.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class RecyclerViewIntervalDateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  private RecyclerViewIntervalDateBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewIntervalDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewIntervalDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so layout params still come from parent while
    // attaching stays under attachToParent; true with a null parent throws.
    View root = inflater.inflate(R.layout.recycler_view_interval_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewIntervalDateBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RecyclerViewIntervalDateBinding((MaterialCardView) rootView, title);
    }
    // getResourceName yields the package:type/entry form, so a missing title is reported as
    // "Missing required view with ID: com.mirevia.sushimarket:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
