/*
 * Binds the notification_banner layout, whose root is the app's NotificationBanner view with a
 * title text and a body text. bind finds the two texts by ID and throws with the name of the first
 * one missing. It reuses the root itself for the notificationBanner field.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.NotificationBanner;

public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  private final NotificationBanner rootView;

  @NonNull
  public final TextView bannerBody;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Holds the same instance as rootView, because the banner view is the layout's root and not a
   * child.
   */
  @NonNull
  public final NotificationBanner notificationBanner;

  private NotificationBannerBinding(@NonNull NotificationBanner rootView,
      @NonNull TextView bannerBody, @NonNull TextView bannerTitle,
      @NonNull NotificationBanner notificationBanner) {
    this.rootView = rootView;
    this.bannerBody = bannerBody;
    this.bannerTitle = bannerTitle;
    this.notificationBanner = notificationBanner;
  }

  @Override
  @NonNull
  public NotificationBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the call returns the banner root and not parent, and bind needs that
    // root for its cast to succeed.
    View root = inflater.inflate(R.layout.notification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The body is looked up before the title, so a banner missing both reports banner_body.
    missingId: {
      id = R.id.banner_body;
      TextView bannerBody = ViewBindings.findChildViewById(rootView, id);
      if (bannerBody == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      // The banner itself needs no lookup. The root is cast directly, so the layout's top element
      // must be NotificationBanner or a subclass.
      NotificationBanner notificationBanner = (NotificationBanner) rootView;

      return new NotificationBannerBinding((NotificationBanner) rootView, bannerBody, bannerTitle,
          notificationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
