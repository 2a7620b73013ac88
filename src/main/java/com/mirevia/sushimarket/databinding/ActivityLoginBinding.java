/*
 * Binds the login screen layout to typed fields so activity code can reach its sixteen named views
 * without searching for them by ID. Both inflate overloads build the view tree, attach it to a
 * parent only on request, then hand the root to bind. bind looks up every view by ID, stops at the
 * first one that is absent and throws with that ID's resource name. A binding is only ever built
 * when every lookup succeeds, so each public field is non-null and fixed for the binding's
 * lifetime.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.CaptchaView;
import com.mirevia.sushimarket.views.FixedInputEditText;

/**
 * Holds one reference per ID'd view in the login layout plus the layout root; instances come only
 * from bind, reached directly or through inflate.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView authorizationForm;

  @NonNull
  public final CaptchaView captcha;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button continueAuthorization;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView iconDropdown;

  @NonNull
  public final TextView orWith;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final LinearLayout phoneCodeContainer;

  @NonNull
  public final AutoCompleteTextView phoneCodeDropdown;

  @NonNull
  public final FixedInputEditText phoneInput;

  @NonNull
  public final MaterialCardView phoneInputContainer;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleWait;

  @NonNull
  public final ComposeView vkidButton;

  /**
   * Private so that a binding exists only after bind has confirmed every view; it just stores the
   * references it is given.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView authorizationForm, @NonNull CaptchaView captcha,
      @NonNull ImageView close, @NonNull Button continueAuthorization, @NonNull TextView error,
      @NonNull ImageView iconDropdown, @NonNull TextView orWith, @NonNull TextView phoneCode,
      @NonNull LinearLayout phoneCodeContainer, @NonNull AutoCompleteTextView phoneCodeDropdown,
      @NonNull FixedInputEditText phoneInput, @NonNull MaterialCardView phoneInputContainer,
      @NonNull TextView privacyPolicy, @NonNull ProgressBar progressBar,
      @NonNull TextView titleWait, @NonNull ComposeView vkidButton) {
    this.rootView = rootView;
    this.authorizationForm = authorizationForm;
    this.captcha = captcha;
    this.close = close;
    this.continueAuthorization = continueAuthorization;
    this.error = error;
    this.iconDropdown = iconDropdown;
    this.orWith = orWith;
    this.phoneCode = phoneCode;
    this.phoneCodeContainer = phoneCodeContainer;
    this.phoneCodeDropdown = phoneCodeDropdown;
    this.phoneInput = phoneInput;
    this.phoneInputContainer = phoneInputContainer;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.titleWait = titleWait;
    this.vkidButton = vkidButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that bind cast, the view that contains every other bound view.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach request, the returned root has no layout parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching every time, so the parent, when present, only shapes the root's
    // layout params; attaching is left to the explicit addView below so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A caller passing true must also pass a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return, so control falls
    // to the error code with id still holding the ID that failed.
    missingId: {
      id = R.id.authorization_form;
      // Searches the descendants of rootView and yields null when no view has the ID. Lookups run
      // in field order, so if both captcha and close were absent the error would name captcha, the
      // first one checked.
      NestedScrollView authorizationForm = ViewBindings.findChildViewById(rootView, id);
      if (authorizationForm == null) {
        break missingId;
      }

      id = R.id.captcha;
      CaptchaView captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_authorization;
      Button continueAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (continueAuthorization == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.icon_dropdown;
      ImageView iconDropdown = ViewBindings.findChildViewById(rootView, id);
      if (iconDropdown == null) {
        break missingId;
      }

      id = R.id.or_with;
      TextView orWith = ViewBindings.findChildViewById(rootView, id);
      if (orWith == null) {
        break missingId;
      }

      id = R.id.phone_code;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.phone_code_container;
      LinearLayout phoneCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeContainer == null) {
        break missingId;
      }

      id = R.id.phone_code_dropdown;
      AutoCompleteTextView phoneCodeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeDropdown == null) {
        break missingId;
      }

      id = R.id.phone_input;
      FixedInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_container;
      MaterialCardView phoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputContainer == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_wait;
      TextView titleWait = ViewBindings.findChildViewById(rootView, id);
      if (titleWait == null) {
        break missingId;
      }

      id = R.id.vkid_button;
      ComposeView vkidButton = ViewBindings.findChildViewById(rootView, id);
      if (vkidButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast assumes the layout's root is
      // a CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, authorizationForm, captcha,
          close, continueAuthorization, error, iconDropdown, orWith, phoneCode, phoneCodeContainer,
          phoneCodeDropdown, phoneInput, phoneInputContainer, privacyPolicy, progressBar, titleWait,
          vkidButton);
    }
    // Turns the numeric ID left in id into its full resource name, in the package:type/entry form,
    // so the message says which view is missing rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the name of the first missing ID; views later in the lookup order
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
