/*
 * Exposes the three text views of the alert_dialog_choose_media layout as typed fields: an image
 * option, a video option and a cancel entry. inflate creates the view tree and calls bind, and
 * bind on its own serves a tree that already exists. All three fields are non-null on any returned
 * instance, because bind throws as soon as one view is missing. getRoot yields the
 * ConstraintLayout root.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class AlertDialogChooseMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertDialogChooseImage;

  @NonNull
  public final TextView alertDialogChooseVideo;

  @NonNull
  public final TextView cancelButton;

  private AlertDialogChooseMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertDialogChooseImage, @NonNull TextView alertDialogChooseVideo,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.alertDialogChooseImage = alertDialogChooseImage;
    this.alertDialogChooseVideo = alertDialogChooseVideo;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogChooseMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogChooseMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only provides layout parameters here. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.alert_dialog_choose_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogChooseMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose the image option is present but the video option is not. Then id is left at
    // R.id.alert_dialog_choose_video, the thrown message names that view, and cancel_button is
    // never searched.
    missingId: {
      id = R.id.alert_dialog_choose_image;
      TextView alertDialogChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogChooseImage == null) {
        break missingId;
      }

      id = R.id.alert_dialog_choose_video;
      TextView alertDialogChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogChooseVideo == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new AlertDialogChooseMediaBinding((ConstraintLayout) rootView, alertDialogChooseImage,
          alertDialogChooseVideo, cancelButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
