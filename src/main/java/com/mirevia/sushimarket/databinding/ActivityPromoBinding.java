/*
 * Gives typed access to the views of the activity_promo layout: inflate() loads the layout and
 * hands its root to bind(), which looks up six required child views by ID and stores them in final
 * fields next to the CoordinatorLayout root. bind() can also be used directly on a view inflated
 * elsewhere. If any required view is absent, construction fails with a NullPointerException naming
 * the missing resource, so a binding never holds a null field.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText activityPromoCode;

  @NonNull
  public final NestedScrollView activityPromoCodeContainer;

  @NonNull
  public final TextView activityPromoCodeNotLogin;

  @NonNull
  public final ProgressBar activityPromoCodeProgressBar;

  @NonNull
  public final Button activityPromoReady;

  @NonNull
  public final TextView activityPromoTitle;

  /**
   * Private, so instances come only from bind(), which has already checked that every argument was
   * found.
   */
  private ActivityPromoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText activityPromoCode, @NonNull NestedScrollView activityPromoCodeContainer,
      @NonNull TextView activityPromoCodeNotLogin,
      @NonNull ProgressBar activityPromoCodeProgressBar, @NonNull Button activityPromoReady,
      @NonNull TextView activityPromoTitle) {
    this.rootView = rootView;
    this.activityPromoCode = activityPromoCode;
    this.activityPromoCodeContainer = activityPromoCodeContainer;
    this.activityPromoCodeNotLogin = activityPromoCodeNotLogin;
    this.activityPromoCodeProgressBar = activityPromoCodeProgressBar;
    this.activityPromoReady = activityPromoReady;
    this.activityPromoTitle = activityPromoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root comes back detached, and the layout_ attributes
    // on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the inflater returns the layout's own root rather
    // than the parent, and attaching is done by hand below. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the view that was
    // not found. For example, if activity_promo_code_not_login is absent, the first two lookups
    // succeed and the error names that ID.
    missingId: {
      id = R.id.activity_promo_code;
      EditText activityPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCode == null) {
        break missingId;
      }

      id = R.id.activity_promo_code_container;
      NestedScrollView activityPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeContainer == null) {
        break missingId;
      }

      id = R.id.activity_promo_code_not_login;
      TextView activityPromoCodeNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeNotLogin == null) {
        break missingId;
      }

      id = R.id.activity_promo_code_progress_bar;
      ProgressBar activityPromoCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.activity_promo_ready;
      Button activityPromoReady = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoReady == null) {
        break missingId;
      }

      id = R.id.activity_promo_title;
      TextView activityPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPromoTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPromoBinding((CoordinatorLayout) rootView, activityPromoCode,
          activityPromoCodeContainer, activityPromoCodeNotLogin, activityPromoCodeProgressBar,
          activityPromoReady, activityPromoTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
