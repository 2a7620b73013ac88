/*
 * Looks up three optional banner views under a root view and stores them in a BaseActivity's
 * fields, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. An optional lookup leaves its field null when the id is not in the
 * tree.
 */
package com.mirevia.sushimarket.presentation.base;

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
    // unbind nulls target on its first call, so a second call throws here instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationBanner = null;
    target.mBannerTitle = null;
    target.mBannerBody = null;
  }
}
