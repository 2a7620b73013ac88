/*
 * Gives typed access to the views of the view_top_bar layout: a ConstraintLayout root holding an
 * action button, a back button, a search view and a title. Both inflate overloads inflate the
 * layout and pass the result to bind, which can also be called directly on a view that is already
 * inflated. bind finds every child by ID and throws a NullPointerException that names the first ID
 * it cannot find.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topBarButtonAction;

  @NonNull
  public final ImageView topBarButtonBack;

  @NonNull
  public final SearchView topBarSearch;

  @NonNull
  public final TextView topBarTitle;

  private ViewTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topBarButtonAction, @NonNull ImageView topBarButtonBack,
      @NonNull SearchView topBarSearch, @NonNull TextView topBarTitle) {
    this.rootView = rootView;
    this.topBarButtonAction = topBarButtonAction;
    this.topBarButtonBack = topBarButtonBack;
    this.topBarSearch = topBarSearch;
    this.topBarTitle = topBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // ID that was not found. The lookups run in the order action, back, search, title, and the
    // first missing one is the one reported.
    missingId: {
      id = R.id.top_bar_button_action;
      ImageView topBarButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (topBarButtonAction == null) {
        break missingId;
      }

      id = R.id.top_bar_button_back;
      ImageView topBarButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (topBarButtonBack == null) {
        break missingId;
      }

      id = R.id.top_bar_search;
      SearchView topBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (topBarSearch == null) {
        break missingId;
      }

      id = R.id.top_bar_title;
      TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewTopBarBinding((ConstraintLayout) rootView, topBarButtonAction,
          topBarButtonBack, topBarSearch, topBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
