/*
 * Inflates the activity_profile_edit layout under a CoordinatorLayout root and binds 20 of its
 * views to public final fields: text inputs with their TextInputLayout wrappers, check boxes, a
 * SwitchCompat and an AutoCompleteTextView. The path matches the other bindings: inflate creates
 * the root, bind finds every id in a fixed order and throws on the first absent one, and the
 * private constructor stores the results. A returned binding therefore has every field set.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityProfileEditBinding implements ViewBinding {
  /**
   * The root is held privately and handed out through getRoot; it is whatever view bind received,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Inputs and their layouts are bound separately: birthdayInput is the view under birthday_input
   * and birthdayInputLayout the one under birthday_input_layout, each looked up on its own in
   * bind.
   */
  @NonNull
  public final FixedInputEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final CheckBox checkboxConfirmationByCall;

  @NonNull
  public final CheckBox checkboxReceivePromos;

  @NonNull
  public final FixedInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * Bound as AutoCompleteTextView, so the view under gender_input must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView genderInput;

  @NonNull
  public final TextInputLayout genderInputLayout;

  @NonNull
  public final FixedInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final FrameLayout phoneNumberClickableZone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDeleteAccount;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final FixedInputEditText usernameInput;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * These last three fields are looked up after username_input_layout, so when several views are
   * absent, an earlier one in the sequence is the one reported.
   */
  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final SwitchCompat receivePromosSwitcher;

  @NonNull
  public final TextView save;

  /**
   * Private constructor; bind calls it with arguments in field order, each already checked for
   * null.
   */
  private ActivityProfileEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FixedInputEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull Button buttonLogout, @NonNull CheckBox checkboxConfirmationByCall,
      @NonNull CheckBox checkboxReceivePromos, @NonNull FixedInputEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull AutoCompleteTextView genderInput,
      @NonNull TextInputLayout genderInputLayout, @NonNull FixedInputEditText phoneInput,
      @NonNull TextInputLayout phoneInputLayout, @NonNull FrameLayout phoneNumberClickableZone,
      @NonNull ProgressBar progressBar, @NonNull TextView textDeleteAccount,
      @NonNull TopBarView topBar, @NonNull FixedInputEditText usernameInput,
      @NonNull TextInputLayout usernameInputLayout, @NonNull TextView deleteAccount, @NonNull SwitchCompat receivePromosSwitcher, @NonNull TextView save) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.buttonLogout = buttonLogout;
    this.checkboxConfirmationByCall = checkboxConfirmationByCall;
    this.checkboxReceivePromos = checkboxReceivePromos;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.genderInput = genderInput;
    this.genderInputLayout = genderInputLayout;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneNumberClickableZone = phoneNumberClickableZone;
    this.progressBar = progressBar;
    this.textDeleteAccount = textDeleteAccount;
    this.topBar = topBar;
    this.usernameInput = usernameInput;
    this.usernameInputLayout = usernameInputLayout;
    this.deleteAccount = deleteAccount;
    this.receivePromosSwitcher = receivePromosSwitcher;
    this.save = save;
  }

  /**
   * Narrows getRoot from View to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root and can go straight
    // to bind; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly
      // after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as a chain of required lookups: each step sets id first, a null
    // breaks out with id naming that view, and completing every step returns the binding from
    // inside the block.
    missingId: {
      id = R.id.birthday_input;
      FixedInputEditText birthdayInput = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthday_input_layout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.button_logout;
      Button buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.checkbox_confirmation_by_call;
      CheckBox checkboxConfirmationByCall = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConfirmationByCall == null) {
        break missingId;
      }

      id = R.id.checkbox_receive_promos;
      // Each check depends only on presence in the hierarchy, not on visibility: a view that is
      // present but hidden still binds, while an id absent under this root ends bind.
      CheckBox checkboxReceivePromos = ViewBindings.findChildViewById(rootView, id);
      if (checkboxReceivePromos == null) {
        break missingId;
      }

      id = R.id.email_input;
      FixedInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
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

      id = R.id.phone_input;
      FixedInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_clickable_zone;
      FrameLayout phoneNumberClickableZone = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberClickableZone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The same progress_bar id appears in the other bindings; lookup is confined to this root,
      // so the view found here belongs to this layout.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_delete_account;
      TextView textDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (textDeleteAccount == null) {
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

      id = R.id.delete_account;
      TextView deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.receive_promos_switcher;
      // Bound as SwitchCompat from the appcompat library; a view of another class here fails the
      // assignment with ClassCastException before it reaches the null check.
      SwitchCompat receivePromosSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (receivePromosSwitcher == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Runs only after all 20 lookups pass; the cast throws ClassCastException unless the root of
      // the layout is a CoordinatorLayout.
      return new ActivityProfileEditBinding((CoordinatorLayout) rootView, birthdayInput,
          birthdayInputLayout, buttonLogout, checkboxConfirmationByCall, checkboxReceivePromos,
          emailInput, emailInputLayout, genderInput, genderInputLayout, phoneInput,
          phoneInputLayout, phoneNumberClickableZone, progressBar, textDeleteAccount, topBar,
          usernameInput, usernameInputLayout, deleteAccount, receivePromosSwitcher, save);
    }
    // The id left by the failing step is turned into its full resource name, so the exception
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here is what guarantees the non-null fields, so code holding a binding can use any
    // view without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
