/*
 * Binds the view_feedback_form layout, a LinearLayout root holding two recycler views, their
 * titles, a comment EditText and its TextInputLayout. inflate produces the tree and forwards the
 * root to bind. bind resolves the six children by ID in declaration order, then returns a binding
 * holding them all or throws with the resource name of the first one missing. commentInput and
 * commentInputLayout are found independently, each by its own ID.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;

public final class ViewFeedbackFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addMediaRecycler;

  @NonNull
  public final TextView addMediaTitle;

  /**
   * Looked up by its own ID rather than read from commentInputLayout, so both must carry IDs in
   * the layout.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final RecyclerView tagsRecycler;

  @NonNull
  public final TextView tagsTitle;

  private ViewFeedbackFormBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addMediaRecycler, @NonNull TextView addMediaTitle,
      @NonNull EditText commentInput, @NonNull TextInputLayout commentInputLayout,
      @NonNull RecyclerView tagsRecycler, @NonNull TextView tagsTitle) {
    this.rootView = rootView;
    this.addMediaRecycler = addMediaRecycler;
    this.addMediaTitle = addMediaTitle;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
    this.tagsRecycler = tagsRecycler;
    this.tagsTitle = tagsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so root layout params from XML are ignored.
   */
  @NonNull
  public static ViewFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the form root. If LayoutInflater attached here, it
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.view_feedback_form, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is add_media_recycler, add_media_title, comment_input, comment_input_layout,
   * tags_recycler, tags_title. For example, if comment_input is absent, id holds
   * R.id.comment_input at the break, the message ends in id/comment_input, and the three later IDs
   * are not searched.
   */
  @NonNull
  public static ViewFeedbackFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.add_media_recycler;
      // The generic lookup casts on assignment. A view with this ID that is not a RecyclerView
      // throws ClassCastException instead of reaching the null check.
      RecyclerView addMediaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addMediaRecycler == null) {
        break missingId;
      }

      id = R.id.add_media_title;
      TextView addMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (addMediaTitle == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      // Same rule here: the view with this ID must be a TextInputLayout, or the assignment throws.
      TextInputLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.tags_recycler;
      RecyclerView tagsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecycler == null) {
        break missingId;
      }

      id = R.id.tags_title;
      TextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewFeedbackFormBinding((LinearLayout) rootView, addMediaRecycler, addMediaTitle,
          commentInput, commentInputLayout, tagsRecycler, tagsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
