/*
 * Binds a layout whose ConstraintLayout root also serves as devPanel, giving typed access to a
 * nested ConstraintLayout, a checkbox, a text field, two image buttons and a text view. inflate
 * creates the view tree and delegates to bind, which resolves six children by id in declaration
 * order and then constructs the binding. The first unresolved id aborts the sequence with a
 * NullPointerException carrying its resource name. Each public field is final, so callers can read
 * views from the binding but cannot replace them.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;

public final class ActivityDevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changeHost;

  @NonNull
  public final CheckBox checkUseLocalHost;

  @NonNull
  public final ImageButton close;

  /**
   * Same object as rootView, so getRoot() and devPanel always return the same view.
   */
  @NonNull
  public final ConstraintLayout devPanel;

  @NonNull
  public final EditText hostName;

  @NonNull
  public final TextView restartApp;

  @NonNull
  public final ImageButton saveHost;

  /**
   * Private; only bind calls it, after all six child lookups succeed.
   */
  private ActivityDevBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeHost, @NonNull CheckBox checkUseLocalHost,
      @NonNull ImageButton close, @NonNull ConstraintLayout devPanel, @NonNull EditText hostName,
      @NonNull TextView restartApp, @NonNull ImageButton saveHost) {
    this.rootView = rootView;
    this.changeHost = changeHost;
    this.checkUseLocalHost = checkUseLocalHost;
    this.close = close;
    this.devPanel = devPanel;
    this.hostName = hostName;
    this.restartApp = restartApp;
    this.saveHost = saveHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. The flag below decides whether the new root is
    // added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.change_host;
      ConstraintLayout changeHost = ViewBindings.findChildViewById(rootView, id);
      if (changeHost == null) {
        break missingId;
      }

      id = R.id.check_use_local_host;
      CheckBox checkUseLocalHost = ViewBindings.findChildViewById(rootView, id);
      if (checkUseLocalHost == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // devPanel is the root view itself, so it is taken by a cast rather than a child lookup and
      // can never trigger the missing-view path. This cast and the one in the return both require
      // a ConstraintLayout root.
      ConstraintLayout devPanel = (ConstraintLayout) rootView;

      id = R.id.host_name;
      EditText hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.restart_app;
      TextView restartApp = ViewBindings.findChildViewById(rootView, id);
      if (restartApp == null) {
        break missingId;
      }

      id = R.id.save_host;
      ImageButton saveHost = ViewBindings.findChildViewById(rootView, id);
      if (saveHost == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as devPanel, which gives the identity
      // noted on the field.
      return new ActivityDevBinding((ConstraintLayout) rootView, changeHost, checkUseLocalHost,
          close, devPanel, hostName, restartApp, saveHost);
    }
    // id names the lookup that broke out. For example, if only save_host is absent, the five
    // earlier checks pass and the message names save_host.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
