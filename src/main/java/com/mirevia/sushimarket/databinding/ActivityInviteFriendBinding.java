/*
 * Binds a layout with a CoordinatorLayout root to typed references for a nested scroll view, a
 * progress bar, three text views, a MainImageView, an image button, a button and a top bar.
 * inflate builds the view tree and passes its root to bind. bind resolves the nine children by id
 * in a fixed order and builds the instance only when all of them are present. The first absent
 * child stops the sequence and becomes the subject of a NullPointerException, so later children
 * are not looked up. Fields are public and final, set once in the private constructor.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton copyPromocodeButton;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final MainImageView giftPhoto;

  @NonNull
  public final NestedScrollView mainContent;

  /**
   * Named progressbar to match its id, whereas ActivityDeleteAccountBinding exposes progressBar,
   * so code touching both bindings must use each spelling.
   */
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView promocode;

  @NonNull
  public final Button sharePromocodeButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; instances come only from bind, once all nine views are found.
   */
  private ActivityInviteFriendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton copyPromocodeButton, @NonNull TextView giftContent,
      @NonNull TextView giftName, @NonNull MainImageView giftPhoto,
      @NonNull NestedScrollView mainContent, @NonNull ProgressBar progressbar,
      @NonNull TextView promocode, @NonNull Button sharePromocodeButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.copyPromocodeButton = copyPromocodeButton;
    this.giftContent = giftContent;
    this.giftName = giftName;
    this.giftPhoto = giftPhoto;
    this.mainContent = mainContent;
    this.progressbar = progressbar;
    this.promocode = promocode;
    this.sharePromocodeButton = sharePromocodeButton;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, and its layout parameters from the layout file are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without attaching. The addView
    // below attaches only on request, so root stays the layout root that is passed to bind.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.copy_promocode_button;
      ImageButton copyPromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyPromocodeButton == null) {
        break missingId;
      }

      id = R.id.gift_content;
      TextView giftContent = ViewBindings.findChildViewById(rootView, id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_photo;
      MainImageView giftPhoto = ViewBindings.findChildViewById(rootView, id);
      if (giftPhoto == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Looked up after main_content, so a layout missing both views reports main_content.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.promocode;
      TextView promocode = ViewBindings.findChildViewById(rootView, id);
      if (promocode == null) {
        break missingId;
      }

      id = R.id.share_promocode_button;
      Button sharePromocodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sharePromocodeButton == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor order. promocode, giftName and giftContent are all
      // TextViews, so a swap among them would still compile but bind the wrong views.
      return new ActivityInviteFriendBinding((CoordinatorLayout) rootView, copyPromocodeButton,
          giftContent, giftName, giftPhoto, mainContent, progressbar, promocode,
          sharePromocodeButton, topBar);
    }
    // id still holds the failing lookup. For example, if only top_bar is absent, eight checks pass
    // and the message names top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
