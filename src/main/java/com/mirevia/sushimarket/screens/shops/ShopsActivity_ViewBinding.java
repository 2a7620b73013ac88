/*
 * Binds the activity's progress bar to the view with id fragment_products_progress_bar, on top of
 * whatever BaseActivity_ViewBinding binds. The one-argument constructor searches from the window's
 * decor view. unbind clears the field and then lets the base class clear its own fields.
 */
package com.mirevia.sushimarket.screens.shops;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class ShopsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopsActivity target;

  @UiThread
  public ShopsActivity_ViewBinding(ShopsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopsActivity_ViewBinding(ShopsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the source view has no view with this id, so the layout must contain it.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_products_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ShopsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;

    super.unbind();
  }
}
