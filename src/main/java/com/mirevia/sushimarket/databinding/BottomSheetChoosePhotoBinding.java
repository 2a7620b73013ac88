/*
 * Binds the photo-source bottom sheet: two TextViews, named for the gallery and the camera, under
 * a LinearLayout root. Both inflate overloads end in bind, which looks up the two TextViews by id.
 * bind then stores the root a second time as bottomSheetImageAvatar, so that field and getRoot()
 * return the same view.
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

public final class BottomSheetChoosePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetChoosePhotoChooseFromGallery;

  @NonNull
  public final TextView bottomSheetChoosePhotoUseCamera;

  /**
   * This is not a separate child; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout bottomSheetImageAvatar;

  private BottomSheetChoosePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetChoosePhotoChooseFromGallery,
      @NonNull TextView bottomSheetChoosePhotoUseCamera,
      @NonNull LinearLayout bottomSheetImageAvatar) {
    this.rootView = rootView;
    this.bottomSheetChoosePhotoChooseFromGallery = bottomSheetChoosePhotoChooseFromGallery;
    this.bottomSheetChoosePhotoUseCamera = bottomSheetChoosePhotoUseCamera;
    this.bottomSheetImageAvatar = bottomSheetImageAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and attaching happens explicitly
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_choose_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChoosePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing view's id out of this
    // block. For example, if the gallery view exists but the camera view does not, the exception
    // names bottom_sheet_choose_photo_use_camera.
    missingId: {
      id = R.id.bottom_sheet_choose_photo_choose_from_gallery;
      TextView bottomSheetChoosePhotoChooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChoosePhotoChooseFromGallery == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_choose_photo_use_camera;
      TextView bottomSheetChoosePhotoUseCamera = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetChoosePhotoUseCamera == null) {
        break missingId;
      }

      // This step does no lookup, so id is not changed. A root that is not a LinearLayout fails
      // here with ClassCastException rather than through the missing-id path.
      LinearLayout bottomSheetImageAvatar = (LinearLayout) rootView;

      return new BottomSheetChoosePhotoBinding((LinearLayout) rootView,
          bottomSheetChoosePhotoChooseFromGallery, bottomSheetChoosePhotoUseCamera,
          bottomSheetImageAvatar);
    }
    // Only the two TextView lookups can lead here, and only when one of them is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
