/*
 * Binds a layout with a ConstraintLayout root to typed references for two text views, an image
 * view and a button. inflate creates the view tree and hands its root to bind. Only bind
 * constructs instances, and only after all four children are found by id; otherwise it throws with
 * the resource name of the first one missing.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityFinishRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionWait;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final Button ready;

  @NonNull
  public final TextView titleWait;

  /**
   * Private, so the only route to an instance is bind, which guarantees the non-null fields.
   */
  private ActivityFinishRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionWait, @NonNull ImageView imageGift, @NonNull Button ready,
      @NonNull TextView titleWait) {
    this.rootView = rootView;
    this.descriptionWait = descriptionWait;
    this.imageGift = imageGift;
    this.ready = ready;
    this.titleWait = titleWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the layout file are not applied, and
    // the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; the separate addView keeps the returned
    // root the layout root even when attaching.
    View root = inflater.inflate(R.layout.activity_finish_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.description_wait;
      TextView descriptionWait = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWait == null) {
        break missingId;
      }

      id = R.id.image_gift;
      ImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.ready;
      Button ready = ViewBindings.findChildViewById(rootView, id);
      if (ready == null) {
        break missingId;
      }

      id = R.id.title_wait;
      TextView titleWait = ViewBindings.findChildViewById(rootView, id);
      if (titleWait == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException instead of the missing-view exception.
      return new ActivityFinishRegistrationBinding((ConstraintLayout) rootView, descriptionWait,
          imageGift, ready, titleWait);
    }
    // Here id is the last value assigned before the break, for example title_wait when only that
    // view is absent. getResourceName turns the integer into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
