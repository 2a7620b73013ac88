/*
 * Fills each view field that AboutActivity marks with @BindView, after the base binding has
 * handled the BaseActivity views. unbind clears these fields and then the base ones. It can run
 * only once per binding, because the stored target is nulled on the first call.
 */
package com.mirevia.sushimarket.screens.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.screens.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.activity_about_version, "field 'mVersion'", TextView.class);
    target.mVk = Utils.findRequiredViewAsType(source, R.id.activity_about_vk, "field 'mVk'", ImageView.class);
    target.mFb = Utils.findRequiredViewAsType(source, R.id.activity_about_fb, "field 'mFb'", ImageView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.activity_about_ok, "field 'mOk'", ImageView.class);
    target.mInsta = Utils.findRequiredViewAsType(source, R.id.activity_about_insta, "field 'mInsta'", ImageView.class);
    target.mTwitter = Utils.findRequiredViewAsType(source, R.id.activity_about_twitter, "field 'mTwitter'", ImageView.class);
    target.mSupportPhone = Utils.findRequiredViewAsType(source, R.id.activity_about_support_phone, "field 'mSupportPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call fails here, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mVk = null;
    target.mFb = null;
    target.mOk = null;
    target.mInsta = null;
    target.mTwitter = null;
    target.mSupportPhone = null;

    // The subclass fields are cleared before the base class releases its own.
    super.unbind();
  }
}
