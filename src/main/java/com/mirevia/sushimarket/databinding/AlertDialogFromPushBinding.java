/*
 * Binds the alert_dialog_from_push layout: a ConstraintLayout root holding a positive Button, a
 * message, a title and a MainImageView. inflate builds the tree and hands the root to bind. bind
 * resolves the four children by id and throws a NullPointerException naming the first one that is
 * absent. Unlike the other alert dialog bindings, it has no negative button, and its positive
 * control is a Button rather than a TextView.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

public final class AlertDialogFromPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alertDialogButtonPositive;

  @NonNull
  public final TextView alertDialogMessage;

  @NonNull
  public final MainImageView alertDialogPhoto;

  @NonNull
  public final TextView alertDialogTitle;

  private AlertDialogFromPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button alertDialogButtonPositive, @NonNull TextView alertDialogMessage,
      @NonNull MainImageView alertDialogPhoto, @NonNull TextView alertDialogTitle) {
    this.rootView = rootView;
    this.alertDialogButtonPositive = alertDialogButtonPositive;
    this.alertDialogMessage = alertDialogMessage;
    this.alertDialogPhoto = alertDialogPhoto;
    this.alertDialogTitle = alertDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogFromPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static AlertDialogFromPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_from_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogFromPushBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run from the positive button to the title, so if several views are absent, the button
    // is the one reported.
    missingId: {
      id = R.id.alert_dialog_button_positive;
      Button alertDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.alert_dialog_message;
      TextView alertDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogMessage == null) {
        break missingId;
      }

      id = R.id.alert_dialog_photo;
      MainImageView alertDialogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogPhoto == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new AlertDialogFromPushBinding((ConstraintLayout) rootView, alertDialogButtonPositive,
          alertDialogMessage, alertDialogPhoto, alertDialogTitle);
    }
    // The failing id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
