/*
 * Binds the cart screen's views into a CartActivity. The constructors first let the navigation
 * binding bind its own views, then look up each cart view in the source view by resource id and
 * store it, cast to the expected widget class, in a field of the activity. unbind reverses this by
 * nulling every cart field before calling the parent's unbind. A binding can be unbound only once,
 * because the second call finds the target cleared and throws.
 */
package com.mirevia.sushimarket.screens.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.navigation.NavigationActivity_ViewBinding;

public class CartActivity_ViewBinding extends NavigationActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null here is the marker that the bindings were already
   * cleared.
   */
  private CartActivity target;

  public CartActivity_ViewBinding(CartActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    // The parent binds the navigation views first, so those fields are set before the cart fields
    // below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with a message naming the quoted field if the id is missing or
    // the view has another class, so every id below must exist in this activity's layout with the
    // stated type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_cart_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_cart_products, "field 'mProductRecyclerView'", RecyclerView.class);
    target.mBottomSection = Utils.findRequiredViewAsType(source, R.id.bottom_section, "field 'mBottomSection'", ConstraintLayout.class);
    target.mSum = Utils.findRequiredViewAsType(source, R.id.activity_cart_sum, "field 'mSum'", TextView.class);
    target.mEmptyCard = Utils.findRequiredViewAsType(source, R.id.activity_cart_is_empty, "field 'mEmptyCard'", TextView.class);
    target.mPromoCode = Utils.findRequiredViewAsType(source, R.id.activity_cart_promo, "field 'mPromoCode'", EditText.class);
    target.mActivate = Utils.findRequiredViewAsType(source, R.id.activity_cart_activate_promo, "field 'mActivate'", TextView.class);
    target.mCardContainer = Utils.findRequiredViewAsType(source, R.id.activity_cart_container, "field 'mCardContainer'", NestedScrollView.class);
    target.mFailLoad = Utils.findRequiredViewAsType(source, R.id.activity_cart_fail_load, "field 'mFailLoad'", TextView.class);
    target.mReady = Utils.findRequiredViewAsType(source, R.id.activity_cart_ready, "field 'mReady'", TextView.class);
    target.mReadyDisabled = Utils.findRequiredViewAsType(source, R.id.activity_cart_ready_disabled, "field 'mReadyDisabled'", TextView.class);
    target.activityCartAddPromo = Utils.findRequiredViewAsType(source, R.id.activity_cart_add_promo, "field 'activityCartAddPromo'", TextView.class);
    target.activityCartPromoTitle = Utils.findRequiredViewAsType(source, R.id.activity_cart_promo_title, "field 'activityCartPromoTitle'", TextView.class);
    target.activityCartPromoSection = Utils.findRequiredViewAsType(source, R.id.activity_cart_promo_section, "field 'activityCartPromoSection'", ConstraintLayout.class);
    target.activityCartSumTitle = Utils.findRequiredViewAsType(source, R.id.activity_cart_sum_title, "field 'activityCartSumTitle'", TextView.class);
    target.activityCartPromoClear = Utils.findRequiredViewAsType(source, R.id.activity_cart_promo_clear, "field 'activityCartPromoClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Guards against a second unbind; the target is read into a local first so the field can be
    // cleared before the activity's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mProductRecyclerView = null;
    target.mBottomSection = null;
    target.mSum = null;
    target.mEmptyCard = null;
    target.mPromoCode = null;
    target.mActivate = null;
    target.mCardContainer = null;
    target.mFailLoad = null;
    target.mReady = null;
    target.mReadyDisabled = null;
    target.activityCartAddPromo = null;
    target.activityCartPromoTitle = null;
    target.activityCartPromoSection = null;
    target.activityCartSumTitle = null;
    target.activityCartPromoClear = null;

    // The parent runs last and clears the navigation fields it bound.
    super.unbind();
  }
}
