/*
 * Wraps a layout whose root view is itself a TextView, so the binding exposes that one view both
 * as its root and as tagText, with no child lookup needed. The inflate overloads build the view
 * and hand it to bind.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class RecyclerViewFeedbackTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagText;

  private RecyclerViewFeedbackTagBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewFeedbackTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewFeedbackTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_feedback_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewFeedbackTagBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so this check is needed; without it a null root would
    // produce a binding with null fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagText and rootView end up as the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView tagText = (TextView) rootView;

    return new RecyclerViewFeedbackTagBinding((TextView) rootView, tagText);
  }
}
