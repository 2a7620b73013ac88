/*
 * Gives typed access to a notification list item whose CardView root contains a body text, a date,
 * a MainImageView named giftImage, a title_wait text and a toOrderButton. inflate loads
 * recycler_item_notification and hands the tree to bind. bind finds the five children by ID in
 * order and fails with a NullPointerException naming the first missing one.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.MainImageView;

public final class RecyclerItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView date;

  @NonNull
  public final MainImageView giftImage;

  @NonNull
  public final TextView titleWait;

  @NonNull
  public final Button toOrderButton;

  private RecyclerItemNotificationBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull TextView date, @NonNull MainImageView giftImage, @NonNull TextView titleWait,
      @NonNull Button toOrderButton) {
    this.rootView = rootView;
    this.body = body;
    this.date = date;
    this.giftImage = giftImage;
    this.titleWait = titleWait;
    this.toOrderButton = toOrderButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the card take layout parameters from the parent's type
    // without adding it. The manual addView below runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNotificationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Checks run body, date, giftImage, title_wait, toOrderButton. If only the button were
    // missing, the first four lookups would succeed and the message would name toOrderButton.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.giftImage;
      // giftImage must be the app's MainImageView class. A plain ImageView with this ID fails the
      // inferred cast rather than returning null.
      MainImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.title_wait;
      TextView titleWait = ViewBindings.findChildViewById(rootView, id);
      if (titleWait == null) {
        break missingId;
      }

      // Reaching this lookup means the four earlier children were all found. The ID names mix
      // camelCase and snake_case, and each must match the layout exactly.
      id = R.id.toOrderButton;
      Button toOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (toOrderButton == null) {
        break missingId;
      }

      // The root must be a CardView; another root class throws ClassCastException even though
      // every child was found.
      return new RecyclerItemNotificationBinding((CardView) rootView, body, date, giftImage,
          titleWait, toOrderButton);
    }
    // Only the first missing ID is reported, so a layout missing several children shows them one
    // at a time as each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
