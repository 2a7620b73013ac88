/*
 * Fills PromoActivity's five view fields from a root view by id and clears them again on unbind.
 * The superclass binding is set up first and torn down last, so BaseActivity's own bindings wrap
 * this class's.
 */
package com.mirevia.sushimarket.screens.promo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class PromoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromoActivity target;

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name goes into that error message.
    target.mPromoContainer = Utils.findRequiredViewAsType(source, R.id.activity_promo_code_container, "field 'mPromoContainer'", NestedScrollView.class);
    target.mNotLogin = Utils.findRequiredViewAsType(source, R.id.activity_promo_code_not_login, "field 'mNotLogin'", TextView.class);
    target.mPromoCode = Utils.findRequiredViewAsType(source, R.id.activity_promo_code, "field 'mPromoCode'", EditText.class);
    target.mReady = Utils.findRequiredViewAsType(source, R.id.activity_promo_ready, "field 'mReady'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_promo_code_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PromoActivity target = this.target;
    // A second unbind fails at once instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromoContainer = null;
    target.mNotLogin = null;
    target.mPromoCode = null;
    target.mReady = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
