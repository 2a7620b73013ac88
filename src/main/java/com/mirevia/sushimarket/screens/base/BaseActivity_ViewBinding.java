/*
 * Looks up the optional notification banner views of a BaseActivity, stores them in its fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view. Any id
 * not found leaves its field null instead of failing.
 */
package com.mirevia.sushimarket.screens.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.NotificationBanner;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mNotificationBanner = Utils.findOptionalViewAsType(source, R.id.notification_banner, "field 'mNotificationBanner'", NotificationBanner.class);
    target.mBannerTitle = Utils.findOptionalViewAsType(source, R.id.banner_title, "field 'mBannerTitle'", TextView.class);
    target.mBannerBody = Utils.findOptionalViewAsType(source, R.id.banner_body, "field 'mBannerBody'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationBanner = null;
    target.mBannerTitle = null;
    target.mBannerBody = null;
  }
}
