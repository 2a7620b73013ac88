/*
 * Binds a card row with an icon, a text and a title, all three required. bind looks them up in a
 * fixed order, icon_disabled, then text_disabled, then title, and stops at the first one it cannot
 * find. Only when all three exist does it build the binding. The inflate overloads inflate the
 * layout without attaching it and then delegate to bind.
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

public final class RecyclerViewIntervalTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconDisabled;

  @NonNull
  public final TextView textDisabled;

  @NonNull
  public final TextView title;

  private RecyclerViewIntervalTimeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconDisabled, @NonNull TextView textDisabled, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconDisabled = iconDisabled;
    this.textDisabled = textDisabled;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewIntervalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewIntervalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_interval_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewIntervalTimeBinding bind(@NonNull View rootView) {
    // On the first missing child, leaves the block and reports that child's resource name.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the failing
    // view. If text_disabled and title are both missing, only text_disabled is reported, because
    // the lookups stop there.
    missingId: {
      id = R.id.icon_disabled;
      ImageView iconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (iconDisabled == null) {
        break missingId;
      }

      id = R.id.text_disabled;
      TextView textDisabled = ViewBindings.findChildViewById(rootView, id);
      if (textDisabled == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root that is not a
      // MaterialCardView surfaces as ClassCastException rather than as a missing-ID message.
      return new RecyclerViewIntervalTimeBinding((MaterialCardView) rootView, iconDisabled,
          textDisabled, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
