/*
 * Holds the views of the bottom_sheet_feedback layout: a CoordinatorLayout root with eight bound
 * children. One of those children is an included form, exposed as its own ViewFeedbackFormBinding
 * rather than as a plain View. inflate creates the tree and delegates to bind. bind resolves each
 * id in turn and throws NullPointerException naming the first absent one, so every field of a
 * returned instance is set. The nested form binding is built partway through that sequence, before
 * order_info and the views after it are checked.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.UntouchableRecyclerView;
import com.mirevia.sushimarket.views.ratingbar.ScaleRatingBar;

import tech.galdania.uicomponents.buttons.LoadingButton;

public final class BottomSheetFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final NestedScrollView feedbackContainer;

  /**
   * Typed as a nested binding, so code reaches the form's inner views through this object rather
   * than through a raw View.
   */
  @NonNull
  public final ViewFeedbackFormBinding feedbackForm;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final LoadingButton postReview;

  @NonNull
  public final UntouchableRecyclerView productsRecycler;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView title;

  private BottomSheetFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull NestedScrollView feedbackContainer,
      @NonNull ViewFeedbackFormBinding feedbackForm, @NonNull LinearLayout orderInfo,
      @NonNull LoadingButton postReview, @NonNull UntouchableRecyclerView productsRecycler,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.feedbackContainer = feedbackContainer;
    this.feedbackForm = feedbackForm;
    this.orderInfo = orderInfo;
    this.postReview = postReview;
    this.productsRecycler = productsRecycler;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is built without a parent's LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. A true attachToParent then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after any break, it still names the view that
    // was not found.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedback_container;
      NestedScrollView feedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContainer == null) {
        break missingId;
      }

      id = R.id.feedback_form;
      // Looked up as a plain View first. The null check must come before the nested bind, because
      // that call receives this View.
      View feedbackForm = ViewBindings.findChildViewById(rootView, id);
      if (feedbackForm == null) {
        break missingId;
      }
      // If this succeeds but a later id such as rating_bar is missing, the nested binding is
      // dropped along with the partly built set, and the exception names rating_bar.
      ViewFeedbackFormBinding binding_feedbackForm = ViewFeedbackFormBinding.bind(feedbackForm);

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.post_review;
      LoadingButton postReview = ViewBindings.findChildViewById(rootView, id);
      if (postReview == null) {
        break missingId;
      }

      id = R.id.products_recycler;
      UntouchableRecyclerView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of the root to CoordinatorLayout happens only after all eight lookups pass.
      return new BottomSheetFeedbackBinding((CoordinatorLayout) rootView, description,
          feedbackContainer, binding_feedbackForm, orderInfo, postReview, productsRecycler,
          ratingBar, title);
    }
    // If rating_bar is missing, the message ends in id/rating_bar, the package:type/entry name
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
