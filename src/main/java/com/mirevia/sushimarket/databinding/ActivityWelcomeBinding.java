/*
 * Gives typed access to the welcome layout's login and skip buttons and its title text. Instances
 * come from inflate, which builds the layout and hands the root to bind, or from bind called on an
 * existing tree. bind finds all three views or throws, so a returned object never carries a null
 * field. getRoot returns the ConstraintLayout that hosts them.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityWelcomeLogin;

  @NonNull
  public final Button activityWelcomeSkip;

  @NonNull
  public final TextView activityWelcomeTitle;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityWelcomeLogin, @NonNull Button activityWelcomeSkip,
      @NonNull TextView activityWelcomeTitle) {
    this.rootView = rootView;
    this.activityWelcomeLogin = activityWelcomeLogin;
    this.activityWelcomeSkip = activityWelcomeSkip;
    this.activityWelcomeTitle = activityWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here. When attachToParent is true, the root is added in the next step, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The searches go login, skip, title. The first one that returns null breaks out with id still
    // set to that view's id, so later views are never searched.
    missingId: {
      id = R.id.activity_welcome_login;
      Button activityWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityWelcomeLogin == null) {
        break missingId;
      }

      id = R.id.activity_welcome_skip;
      Button activityWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (activityWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.activity_welcome_title;
      TextView activityWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWelcomeTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, activityWelcomeLogin,
          activityWelcomeSkip, activityWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
