/*
 * Binds the activity_shops layout, whose only required child is a FrameLayout container, to a
 * typed object. inflate builds the view tree and hands its root to bind, which can also bind a
 * tree inflated elsewhere. Any instance that is returned has a non-null container, because bind
 * throws otherwise.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityShopsFragmentContainer;

  private ActivityShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityShopsFragmentContainer) {
    this.rootView = rootView;
    this.activityShopsFragmentContainer = activityShopsFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the layout parameters. Attaching is left to the check
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one required view, so the block either returns right after the container
    // search or breaks with id already set to the container's id.
    missingId: {
      id = R.id.activity_shops_fragment_container;
      FrameLayout activityShopsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShopsFragmentContainer == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException.
      return new ActivityShopsBinding((ConstraintLayout) rootView, activityShopsFragmentContainer);
    }
    // Turns id into its full resource name for the message, e.g.
    // "com.mirevia.sushimarket:id/activity_shops_fragment_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
