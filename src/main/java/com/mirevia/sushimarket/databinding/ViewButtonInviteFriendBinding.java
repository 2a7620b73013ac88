/*
 * Binds the invite-friend card layout to typed view references. inflate loads the layout without
 * attaching it and adds it to the parent only if asked, then hands the root to bind. bind looks up
 * the gift image and the two text views by id and wraps them together with the card root. The
 * first lookup that finds nothing stops binding and throws, naming the missing id's resource.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;

public final class ViewButtonInviteFriendBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView inviteFriend;

  @NonNull
  public final TextView receiveGiftForInvite;

  private ViewButtonInviteFriendBinding(@NonNull MaterialCardView rootView, @NonNull ImageView gift,
      @NonNull TextView inviteFriend, @NonNull TextView receiveGiftForInvite) {
    this.rootView = rootView;
    this.gift = gift;
    this.inviteFriend = inviteFriend;
    this.receiveGiftForInvite = receiveGiftForInvite;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent has to be false; the inflated root also gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the addView below is the only place the view joins the parent;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_button_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonInviteFriendBinding bind(@NonNull View rootView) {
    // Tracks the id of the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, so the return is skipped and the error path runs.
    missingId: {
      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.invite_friend;
      TextView inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.receive_gift_for_invite;
      TextView receiveGiftForInvite = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftForInvite == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ViewButtonInviteFriendBinding((MaterialCardView) rootView, gift, inviteFriend,
          receiveGiftForInvite);
    }
    // This is reached only through a break, and it turns the numeric id into its resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
