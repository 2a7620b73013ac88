/*
 * Binds the views of the activity_about layout to typed public fields. inflate builds the layout
 * and passes its root to bind, which looks up each of seventeen required child ids by type. If any
 * id is absent, bind throws instead of returning a partial binding. The private constructor means
 * every instance comes from bind, so every field is non-null.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout root, which must be a LinearLayout because bind casts to it when building the
   * binding.
   */
  private final LinearLayout rootView;

  public final ImageView buttonFb;

  public final ImageView buttonInst;

  public final ImageView buttonOk;

  public final ImageView buttonVk;

  public final LinearLayout containerSocialNetwork;

  public final View divider1;

  public final View divider2;

  /**
   * Guidelines are exposed like the other views, so callers can change their positions at runtime.
   */
  public final Guideline horizontalGuideline20;

  public final Guideline horizontalGuideline40;

  public final ImageView imageLogo;

  public final Guideline leftVerticalGuideline;

  public final Guideline rightVerticalGuideline;

  public final TextView textDescription;

  public final TextView textSupportPhone;

  public final TextView textSupportPhoneTitle;

  public final TextView textVersion;

  public final TopBarView topBar;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ActivityAboutBinding(LinearLayout rootView, ImageView buttonFb, ImageView buttonInst,
      ImageView buttonOk, ImageView buttonVk, LinearLayout containerSocialNetwork, View divider1,
      View divider2, Guideline horizontalGuideline20, Guideline horizontalGuideline40,
      ImageView imageLogo, Guideline leftVerticalGuideline, Guideline rightVerticalGuideline,
      TextView textDescription, TextView textSupportPhone, TextView textSupportPhoneTitle,
      TextView textVersion, TopBarView topBar) {
    this.rootView = rootView;
    this.buttonFb = buttonFb;
    this.buttonInst = buttonInst;
    this.buttonOk = buttonOk;
    this.buttonVk = buttonVk;
    this.containerSocialNetwork = containerSocialNetwork;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.horizontalGuideline20 = horizontalGuideline20;
    this.horizontalGuideline40 = horizontalGuideline40;
    this.imageLogo = imageLogo;
    this.leftVerticalGuideline = leftVerticalGuideline;
    this.rightVerticalGuideline = rightVerticalGuideline;
    this.textDescription = textDescription;
    this.textSupportPhone = textSupportPhone;
    this.textSupportPhoneTitle = textSupportPhoneTitle;
    this.textVersion = textVersion;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not applied until
   * it is added to a parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so root is the inflated
    // layout rather than the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs before the LinearLayout cast, so a root of another type fails with
   * ClassCastException only after all seventeen views have been found.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so its last value survives the break and names the
    // view that was not found.
    missingId: {
      id = R.id.button_fb;
      // findChildViewById searches below rootView; its generic result is cast to the declared type
      // on assignment, so a view with this id but a different class throws ClassCastException.
      ImageView buttonFb = ViewBindings.findChildViewById(rootView, id);
      if (buttonFb == null) {
        break missingId;
      }

      id = R.id.button_inst;
      ImageView buttonInst = ViewBindings.findChildViewById(rootView, id);
      if (buttonInst == null) {
        break missingId;
      }

      id = R.id.button_ok;
      ImageView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_vk;
      ImageView buttonVk = ViewBindings.findChildViewById(rootView, id);
      if (buttonVk == null) {
        break missingId;
      }

      id = R.id.container_social_network;
      LinearLayout containerSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialNetwork == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_20;
      Guideline horizontalGuideline20 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline20 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_40;
      Guideline horizontalGuideline40 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline40 == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.left_vertical_guideline;
      Guideline leftVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.right_vertical_guideline;
      Guideline rightVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_support_phone;
      TextView textSupportPhone = ViewBindings.findChildViewById(rootView, id);
      if (textSupportPhone == null) {
        break missingId;
      }

      id = R.id.text_support_phone_title;
      TextView textSupportPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSupportPhoneTitle == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // TopBarView is an app-specific view, so a layout change that swaps its class here fails on
      // this assignment rather than returning null.
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, which is why the constructor can take
      // every view as non-null.
      return new ActivityAboutBinding((LinearLayout) rootView, buttonFb, buttonInst, buttonOk,
          buttonVk, containerSocialNetwork, divider1, divider2, horizontalGuideline20,
          horizontalGuideline40, imageLogo, leftVerticalGuideline, rightVerticalGuideline,
          textDescription, textSupportPhone, textSupportPhoneTitle, textVersion, topBar);
    }
    // getResourceName returns package:type/entry, so a missing top bar gives "Missing required
    // view with ID: com.mirevia.sushimarket:id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
