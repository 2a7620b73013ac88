/*
 * Binds a layout with a CoordinatorLayout root to typed references for two segmented buttons and
 * their group, a card container, two text views, a nested scroll view, a loading button, a rating
 * bar, a top bar and a nested form binding. inflate builds the tree and passes its root to bind.
 * bind resolves eleven views by id in a fixed order, wrapping the included form view with
 * ViewFeedbackFormBinding.bind before going on. Construction happens only after every lookup
 * succeeds, so no field of a returned instance is null. A missing view stops the sequence and
 * raises a NullPointerException naming its resource.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;
import com.mirevia.sushimarket.views.ratingbar.ScaleRatingBar;

import tech.galdania.uicomponents.buttons.LoadingButton;
import tech.galdania.uicomponents.segmentedButton.SegmentedButton;
import tech.galdania.uicomponents.segmentedButton.SegmentedButtonGroup;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SegmentedButton delivery;

  @NonNull
  public final MaterialCardView deliveryTypeContainer;

  @NonNull
  public final SegmentedButtonGroup deliveryTypeGroup;

  @NonNull
  public final TextView deliveryTypeTitle;

  @NonNull
  public final NestedScrollView feedbackContainer;

  /**
   * Holds a nested binding built from the view found under feedback_form, so the form's children
   * are reached through it and not through fields of this class.
   */
  @NonNull
  public final ViewFeedbackFormBinding feedbackForm;

  @NonNull
  public final TextView notLogin;

  @NonNull
  public final SegmentedButton pickup;

  @NonNull
  public final LoadingButton postReview;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TopBarView topBar;

  /**
   * Receives the nested form binding already built, not its raw view; parameters are in
   * alphabetical field order, the same order used by the call in bind.
   */
  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SegmentedButton delivery, @NonNull MaterialCardView deliveryTypeContainer,
      @NonNull SegmentedButtonGroup deliveryTypeGroup, @NonNull TextView deliveryTypeTitle,
      @NonNull NestedScrollView feedbackContainer, @NonNull ViewFeedbackFormBinding feedbackForm,
      @NonNull TextView notLogin, @NonNull SegmentedButton pickup,
      @NonNull LoadingButton postReview, @NonNull ScaleRatingBar ratingBar,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.delivery = delivery;
    this.deliveryTypeContainer = deliveryTypeContainer;
    this.deliveryTypeGroup = deliveryTypeGroup;
    this.deliveryTypeTitle = deliveryTypeTitle;
    this.feedbackContainer = feedbackContainer;
    this.feedbackForm = feedbackForm;
    this.notLogin = notLogin;
    this.pickup = pickup;
    this.postReview = postReview;
    this.ratingBar = ratingBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false here and attaches afterwards, so the view bound below is the
    // layout root even when a parent is given; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delivery;
      SegmentedButton delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_type_container;
      MaterialCardView deliveryTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeContainer == null) {
        break missingId;
      }

      id = R.id.delivery_type_group;
      SegmentedButtonGroup deliveryTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeGroup == null) {
        break missingId;
      }

      id = R.id.delivery_type_title;
      TextView deliveryTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTitle == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      NestedScrollView feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_form;
      // Looked up as a plain View because it is handed on to another binding class instead of
      // being stored directly.
      View feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }
      // The form is wrapped right after its own null check, so the lookups that follow run only if
      // this call returns.
      ViewFeedbackFormBinding binding_feedbackForm = ViewFeedbackFormBinding.bind(feedbackForm);

      id = R.id.not_login;
      TextView notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.pickup;
      SegmentedButton pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.post_review;
      LoadingButton postReview = ViewBindings.findChildViewById(rootView, id);
      if (postReview == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. delivery and pickup are both
      // SegmentedButtons, and deliveryTypeTitle and notLogin are both TextViews, so swapping
      // either pair would still compile but bind the wrong views.
      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, delivery,
          deliveryTypeContainer, deliveryTypeGroup, deliveryTypeTitle, feedbackContainer,
          binding_feedbackForm, notLogin, pickup, postReview, ratingBar, topBar);
    }
    // When several views are absent, only the first in lookup order is named. For example, if
    // pickup and rating_bar are both missing, the pickup check breaks first and rating_bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
