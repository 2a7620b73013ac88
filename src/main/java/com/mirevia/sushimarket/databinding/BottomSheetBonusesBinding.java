/*
 * Binds the bottom_sheet_bonuses layout to typed fields. Its children are a top bar, a QR code
 * image, a total-bonuses text, an error text, a progress bar and a details button. inflate builds
 * the tree and hands it to bind, and bind also accepts a tree inflated elsewhere. bind checks six
 * ids in turn and returns only when all are present, so none of the public fields is null on a
 * returned object. The root is a LinearLayout, not the ConstraintLayout used by the other bindings
 * in this package.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.TopBarView;

public final class BottomSheetBonusesBinding implements ViewBinding {
  /**
   * This field is reached through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDetailsAboutBonuses;

  @NonNull
  public final MainImageView imageQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textTotalBonuses;

  @NonNull
  public final TopBarView topBar;

  private BottomSheetBonusesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDetailsAboutBonuses, @NonNull MainImageView imageQrCode,
      @NonNull ProgressBar progressBar, @NonNull TextView textError,
      @NonNull TextView textTotalBonuses, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.buttonDetailsAboutBonuses = buttonDetailsAboutBonuses;
    this.imageQrCode = imageQrCode;
    this.progressBar = progressBar;
    this.textError = textError;
    this.textTotalBonuses = textTotalBonuses;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBonusesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBonusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_bonuses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBonusesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are six searches in field order, and id is reassigned before each one. A break
    // therefore reports exactly the view that failed: for example, R.id.text_error if the first
    // three views were found.
    missingId: {
      id = R.id.button_details_about_bonuses;
      TextView buttonDetailsAboutBonuses = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetailsAboutBonuses == null) {
        break missingId;
      }

      id = R.id.image_qr_code;
      MainImageView imageQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Here progress_bar must be an android ProgressBar, while ActivityQrCodeScannerBinding
      // expects a FrameLayout under the same id name. A widget of another type fails with
      // ClassCastException at this assignment.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_total_bonuses;
      TextView textTotalBonuses = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBonuses == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetBonusesBinding((LinearLayout) rootView, buttonDetailsAboutBonuses,
          imageQrCode, progressBar, textError, textTotalBonuses, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
