/*
 * Binds the bottom_sheet_privacy_policy layout: a LinearLayout root with a required
 * CoordinatorLayout, two ImageViews and a WebView. Both inflate overloads end in bind. bind checks
 * the four ids in order and builds the binding only when all are present. Otherwise it throws with
 * the resource name of the first missing id.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class BottomSheetPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout appbar;

  @NonNull
  public final ImageView bottomSheetLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView webView;

  private BottomSheetPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout appbar, @NonNull ImageView bottomSheetLine,
      @NonNull ImageView close, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomSheetLine = bottomSheetLine;
    this.close = close;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, and the layout_ attributes on
    // the layout's root get no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root itself. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      CoordinatorLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_line;
      ImageView bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This constant is webView in camel case, unlike the other ids here. The layout's id and
      // this R.id name have to stay the same.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root of another type throws
      // ClassCastException.
      return new BottomSheetPrivacyPolicyBinding((LinearLayout) rootView, appbar, bottomSheetLine,
          close, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
