/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout: a
 * button, a text view, a progress bar and a TopBarView. Callers either inflate the layout through
 * inflate, which then calls bind, or pass an already inflated root straight to bind. bind looks up
 * each child by id in a fixed order and builds the instance only when all four are found;
 * otherwise it throws, naming the first missing id. Fields are final and set once in the private
 * constructor, so an instance always refers to the views of a single root.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button accountDeletionRequest;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so an instance only comes from bind, after every view has been found and checked for
   * null.
   */
  private ActivityDeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button accountDeletionRequest, @NonNull TextView deleteAccount,
      @NonNull ProgressBar progressBar, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.accountDeletionRequest = accountDeletionRequest;
    this.deleteAccount = deleteAccount;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout parameters from the
    // layout file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, so root is the layout's own
    // root and not the parent that a true flag would make inflate return; the parent is still used
    // to build layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.account_deletion_request;
      Button accountDeletionRequest = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionRequest == null) {
        break missingId;
      }

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CoordinatorLayout; any other root type fails here
      // with ClassCastException instead of the missing-view exception.
      return new ActivityDeleteAccountBinding((CoordinatorLayout) rootView, accountDeletionRequest,
          deleteAccount, progressBar, topBar);
    }
    // Reached only through a break, while id still holds the lookup that returned null. For
    // example, a layout without delete_account passes the button check, stops at the second check,
    // and the message names delete_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
