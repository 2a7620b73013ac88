/*
 * Fills FinishRegistrationActivity's mReady text view from a source view after the base binding
 * runs, and clears it again on unbind. The base class unbinds last, and a second unbind throws.
 */
package com.mirevia.sushimarket.presentation.screens.authorization.finishRegistration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.presentation.base.BaseActivity_ViewBinding;

public class FinishRegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinishRegistrationActivity target;

  @UiThread
  public FinishRegistrationActivity_ViewBinding(FinishRegistrationActivity target) {
    // The window's decor view is the source, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRegistrationActivity_ViewBinding(FinishRegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mReady = Utils.findRequiredViewAsType(source, R.id.ready, "field 'mReady'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishRegistrationActivity target = this.target;
    // A null target means unbind already ran once, so repeat calls fail rather than clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReady = null;

    super.unbind();
  }
}
