/*
 * Binds FinishRegistrationActivity's mReady to the view with id ready and clears it again on
 * unbind, chaining to the base activity binding for inherited fields.
 */
package com.mirevia.sushimarket.screens.finishregistration;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class FinishRegistrationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinishRegistrationActivity target;

  public FinishRegistrationActivity_ViewBinding(FinishRegistrationActivity target) {
    // Searches for views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinishRegistrationActivity_ViewBinding(FinishRegistrationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the layout has no view with that id or when that view is not a TextView.
    target.mReady = Utils.findRequiredViewAsType(source, R.id.ready, "field 'mReady'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishRegistrationActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReady = null;

    // The base class clears its fields only after this class has cleared its own.
    super.unbind();
  }
}
