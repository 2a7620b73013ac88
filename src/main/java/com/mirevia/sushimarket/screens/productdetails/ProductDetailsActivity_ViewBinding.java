/*
 * Links each view field of ProductDetailsActivity to its view in the layout and clears those links
 * on unbind. The constructor first lets the base binding handle BaseActivity's views, then looks
 * up each view by id and type and stores it in the activity. unbind reverses this, nulling this
 * class's fields before handing over to the base unbind.
 */
package com.mirevia.sushimarket.screens.productdetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class ProductDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductDetailsActivity target;

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set.
    // ProductDetailsActivity.onCreate does this by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target, View source) {
    // The base class binds its own views before this class looks up the product views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImageView'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productWeight = Utils.findRequiredViewAsType(source, R.id.product_weight, "field 'productWeight'", TextView.class);
    target.productPriceSection = Utils.findRequiredViewAsType(source, R.id.product_price_section, "field 'productPriceSection'", RelativeLayout.class);
    target.nutritionsValues = Utils.findRequiredViewAsType(source, R.id.nutritions_values, "field 'nutritionsValues'", TextView.class);
    target.nutritionSection = Utils.findRequiredViewAsType(source, R.id.nutrition_section, "field 'nutritionSection'", LinearLayout.class);
    target.activityProductChoose = Utils.findRequiredViewAsType(source, R.id.activity_product_choose, "field 'activityProductChoose'", Button.class);
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.remove_button, "field 'removeButton'", ImageView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.product_count, "field 'productCount'", TextView.class);
    target.addButton = Utils.findRequiredViewAsType(source, R.id.add_button, "field 'addButton'", ImageView.class);
    target.controlSection = Utils.findRequiredViewAsType(source, R.id.control_section, "field 'controlSection'", RelativeLayout.class);
    target.countSection = Utils.findRequiredViewAsType(source, R.id.count_section, "field 'countSection'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Only the first unbind succeeds; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the activity's fields, so it
    // holds no reference even if later steps fail.
    this.target = null;

    target.toolbar = null;
    target.mImageView = null;
    target.productName = null;
    target.productDescription = null;
    target.productPrice = null;
    target.productWeight = null;
    target.productPriceSection = null;
    target.nutritionsValues = null;
    target.nutritionSection = null;
    target.activityProductChoose = null;
    target.removeButton = null;
    target.productCount = null;
    target.addButton = null;
    target.controlSection = null;
    target.countSection = null;

    // The base class's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
