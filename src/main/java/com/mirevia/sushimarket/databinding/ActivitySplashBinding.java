/*
 * Binds the activity_splash layout, whose ConstraintLayout root holds a Lottie animation, two
 * guidelines and a progress bar. inflate builds the tree and hands its root to bind. bind resolves
 * the four children by id and stops at the first missing one with a NullPointerException that
 * names it. The container field is never looked up: it is the root itself, so container and
 * getRoot return the same object.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mirevia.sushimarket.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineLeftTo20;

  @NonNull
  public final Guideline guidelineRightTo20;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineLeftTo20, @NonNull Guideline guidelineRightTo20,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.guidelineLeftTo20 = guidelineLeftTo20;
    this.guidelineRightTo20 = guidelineRightTo20;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind gets the layout root, then adds it itself; parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the reported id is the earliest one that is absent.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Cast directly instead of searched, because the root is the container. A root of another
      // type throws a ClassCastException here, before the guideline lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline_left_to_20;
      Guideline guidelineLeftTo20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTo20 == null) {
        break missingId;
      }

      id = R.id.guideline_right_to_20;
      Guideline guidelineRightTo20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightTo20 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both the rootView and container arguments are the same view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, animationView, container,
          guidelineLeftTo20, guidelineRightTo20, progressBar);
    }
    // The resource name, not the integer id, goes into the message, for example one ending in
    // id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
