/*
 * Holds direct references to the views of the activity_registration layout, so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind resolves fifteen descendants by id in a fixed order and stops at the first missing one with
 * a NullPointerException that names it. The root itself must be a CoordinatorLayout, because bind
 * casts it. Every field is final and set once in the private constructor, so one instance always
 * describes a single inflated tree.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.CaptchaView;
import com.mirevia.sushimarket.views.FixedInputEditText;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root container; it is exposed only through getRoot, which is
   * the view a host attaches or displays.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CaptchaView captcha;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FixedInputEditText dateBirthInput;

  @NonNull
  public final TextInputLayout dateBirthInputLayout;

  @NonNull
  public final AutoCompleteTextView genderInput;

  @NonNull
  public final TextInputLayout genderInputLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imageUser;

  @NonNull
  public final FixedInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button send;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final FixedInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Called only from bind after all fifteen lookups have succeeded, so every field really is
   * non-null as annotated.
   */
  private ActivityRegistrationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CaptchaView captcha, @NonNull ConstraintLayout container,
      @NonNull FixedInputEditText dateBirthInput, @NonNull TextInputLayout dateBirthInputLayout,
      @NonNull AutoCompleteTextView genderInput, @NonNull TextInputLayout genderInputLayout,
      @NonNull TextView hint, @NonNull ImageView imageUser, @NonNull FixedInputEditText phoneInput,
      @NonNull TextInputLayout phoneNumberInputLayout, @NonNull ProgressBar progressBar,
      @NonNull Button send, @NonNull TopBarView topBar, @NonNull FixedInputEditText usernameInput,
      @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.captcha = captcha;
    this.container = container;
    this.dateBirthInput = dateBirthInput;
    this.dateBirthInputLayout = dateBirthInputLayout;
    this.genderInput = genderInput;
    this.genderInputLayout = genderInputLayout;
    this.hint = hint;
    this.imageUser = imageUser;
    this.phoneInput = phoneInput;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
    this.progressBar = progressBar;
    this.send = send;
    this.topBar = topBar;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * Returns the same root instance for the whole life of the binding; the CoordinatorLayout return
   * type lets callers use its members without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches afterwards. The inflater can still use
   * parent to build the root's layout params, while bind receives the layout's own root rather
   * than the parent. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout that contains all fifteen ids. An absent
   * view raises a NullPointerException; a root of another type raises a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order and each id is stored before its lookup, so if both captcha
    // and send are absent, only captcha is reported.
    missingId: {
      id = R.id.captcha;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id, which is what each following check tests.
      CaptchaView captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateBirthInput;
      FixedInputEditText dateBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthInput == null) {
        break missingId;
      }

      id = R.id.date_birth_input_layout;
      TextInputLayout dateBirthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateBirthInputLayout == null) {
        break missingId;
      }

      id = R.id.gender_input;
      AutoCompleteTextView genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }

      id = R.id.gender_input_layout;
      TextInputLayout genderInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderInputLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image_user;
      ImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.phone_input;
      FixedInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_number_input_layout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.username_input;
      FixedInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityRegistrationBinding((CoordinatorLayout) rootView, captcha, container,
          dateBirthInput, dateBirthInputLayout, genderInput, genderInputLayout, hint, imageUser,
          phoneInput, phoneNumberInputLayout, progressBar, send, topBar, usernameInput,
          usernameInputLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing send
    // button yields a message ending in id/send rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
