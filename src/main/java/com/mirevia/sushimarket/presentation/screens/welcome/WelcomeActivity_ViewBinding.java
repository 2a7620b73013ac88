/*
 * Connects WelcomeActivity's login and skip views to its login() and skip() methods through
 * debouncing click listeners, and undoes that wiring on unbind. When only the activity is given,
 * its window decor view serves as the root that the views are looked up in.
 */
package com.mirevia.sushimarket.presentation.screens.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View loginView;

  private View skipView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this view, and the description string names the method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.activity_welcome_login, "method 'login'");
    loginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a double tap triggers login() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_welcome_skip, "method 'skip'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding works once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    loginView.setOnClickListener(null);
    loginView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
