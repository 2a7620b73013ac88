/*
 * Gives typed access to the views of the activity_qr_code_scanner layout: a barcode view, a
 * progress overlay, a scanning-area view and a top bar. One inflate overload turns the layout into
 * a view tree and passes its root to bind; bind can also be called on a tree that already exists.
 * bind either finds every required view or throws, so every public field of a returned binding is
 * non-null. getRoot returns the ConstraintLayout that holds them all.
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

import com.journeyapps.barcodescanner.BarcodeView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarcodeView barcodeScanner;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View scanningArea;

  @NonNull
  public final TopBarView topBar;

  private ActivityQrCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeScanner, @NonNull FrameLayout progressBar,
      @NonNull View scanningArea, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.progressBar = progressBar;
    this.scanningArea = scanningArea;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so a given parent only supplies layout parameters. Whether the root is
    // actually added to the parent is decided in the next step.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so breaking out of this block leaves id naming the first view
    // that was not found. The searches run in the order barcode_scanner, progress_bar,
    // scanning_area, top_bar, and views after a failure are never searched.
    missingId: {
      id = R.id.barcode_scanner;
      BarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanning_area;
      View scanningArea = ViewBindings.findChildViewById(rootView, id);
      if (scanningArea == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityQrCodeScannerBinding((ConstraintLayout) rootView, barcodeScanner,
          progressBar, scanningArea, topBar);
    }
    // For example, if barcode_scanner is found but progress_bar is not, id still holds
    // R.id.progress_bar and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
