/*
 * Binds the notifications screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_notifications and hands it to bind. bind finds each required child by id below
 * the root, then either returns a binding holding all of them or throws naming the first id it
 * could not find. The root must be a CoordinatorLayout, because bind casts it when building the
 * result.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final TextView failToLoad;

  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TopBarView topBar;

  /**
   * Stores references only; bind is the sole caller and has already rejected null for each
   * argument.
   */
  private ActivityNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyState, @NonNull TextView failToLoad,
      @NonNull RecyclerView notificationsRecycler, @NonNull ProgressBar progressBar,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.failToLoad = failToLoad;
    this.notificationsRecycler = notificationsRecycler;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets the parent's LayoutParams
    // type; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // The order matters only for reporting: if empty_state and fail_to_load are both missing,
      // the exception names empty_state.
      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fail_to_load;
      TextView failToLoad = ViewBindings.findChildViewById(rootView, id);
      if (failToLoad == null) {
        break missingId;
      }

      id = R.id.notificationsRecycler;
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // CoordinatorLayout, even after all lookups succeeded.
      return new ActivityNotificationsBinding((CoordinatorLayout) rootView, emptyState, failToLoad,
          notificationsRecycler, progressBar, topBar);
    }
    // getResourceName gives the full package:id/entry form of the first id that was missing, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
