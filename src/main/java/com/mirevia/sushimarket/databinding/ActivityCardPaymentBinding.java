/*
 * Binds the card payment layout to typed fields so callers can reach its views without looking
 * each one up. inflate loads R.layout.activity_card_payment, attaches it to a parent if asked, and
 * hands the root to bind. bind finds every required child by id, checks each for null, and only
 * then builds the instance through the private constructor. Callers keep that instance, read the
 * public final fields, and use getRoot to place the CoordinatorLayout on screen. The fields never
 * change after construction, so a layout that drops or renames one of these ids makes bind throw
 * instead of leaving a field null.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FixedInputEditText;

/**
 * Holds one final reference for each of the twenty-eight required child views, plus the root.
 * Every field is assigned exactly once, in the constructor.
 */
public final class ActivityCardPaymentBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy. It is private so callers go through getRoot, whose return
     * type is narrowed to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView activityOrderingForm;

    @NonNull
    public final TextView cancelOrder;

    /**
     * Typed as the app's FixedInputEditText, so the view under this id must be that class; a plain
     * EditText would fail the typed assignment in bind with a ClassCastException.
     */
    @NonNull
    public final FixedInputEditText cardNumberInput;

    @NonNull
    public final TextView cardNumberInputError;

    @NonNull
    public final ImageView cardNumberInputImage;

    /**
     * Bound under its own id, separate from cardNumberInput; bind needs both the wrapper and the
     * inner field to be present.
     */
    @NonNull
    public final TextInputLayout cardNumberInputLayout;

    @NonNull
    public final TextView cardNumberTitle;

    @NonNull
    public final Button changePaymentMethod;

    @NonNull
    public final Button confirmOrderButton;

    @NonNull
    public final FixedInputEditText cvcInput;

    @NonNull
    public final TextInputLayout cvcInputLayout;

    @NonNull
    public final TextView cvcTitle;

    @NonNull
    public final TextView dateInputError;

    @NonNull
    public final TextView dateTitle;

    /**
     * Typed as plain View, so any view class with this id passes bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logoCloud;

    @NonNull
    public final ImageView logoMastercard;

    @NonNull
    public final ImageView logoPci;

    @NonNull
    public final ImageView logoVisa;

    @NonNull
    public final FixedInputEditText monthInput;

    @NonNull
    public final TextInputLayout monthInputLayout;

    @NonNull
    public final LinearLayout nfcDescription;

    @NonNull
    public final TextView paymentNote;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under its own id, apart from progressBar; bind fails if either one is missing.
     */
    @NonNull
    public final FrameLayout progressBarCover;

    /**
     * Part of the same layout, so it is created with the rest of the screen on every inflate
     * rather than on demand.
     */
    @NonNull
    public final WebView webViewThreeDsAccept;

    @NonNull
    public final FixedInputEditText yearInput;

    @NonNull
    public final TextInputLayout yearInputLayout;

    /**
     * Private, so the only way to get an instance is through inflate or bind, which pass views
     * already checked for null. Each argument is stored in the field of the same name.
     */
    private ActivityCardPaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView activityOrderingForm, @NonNull TextView cancelOrder,
            @NonNull FixedInputEditText cardNumberInput,
            @NonNull TextView cardNumberInputError, @NonNull ImageView cardNumberInputImage,
            @NonNull TextInputLayout cardNumberInputLayout, @NonNull TextView cardNumberTitle,
            @NonNull Button changePaymentMethod, @NonNull Button confirmOrderButton,
            @NonNull FixedInputEditText cvcInput, @NonNull TextInputLayout cvcInputLayout,
            @NonNull TextView cvcTitle, @NonNull TextView dateInputError, @NonNull TextView dateTitle,
            @NonNull View divider, @NonNull ImageView logoCloud, @NonNull ImageView logoMastercard,
            @NonNull ImageView logoPci, @NonNull ImageView logoVisa, @NonNull FixedInputEditText monthInput,
            @NonNull TextInputLayout monthInputLayout, @NonNull LinearLayout nfcDescription,
            @NonNull TextView paymentNote, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout progressBarCover, @NonNull WebView webViewThreeDsAccept,
            @NonNull FixedInputEditText yearInput, @NonNull TextInputLayout yearInputLayout) {
        this.rootView = rootView;
        this.activityOrderingForm = activityOrderingForm;
        this.cancelOrder = cancelOrder;
        this.cardNumberInput = cardNumberInput;
        this.cardNumberInputError = cardNumberInputError;
        this.cardNumberInputImage = cardNumberInputImage;
        this.cardNumberInputLayout = cardNumberInputLayout;
        this.cardNumberTitle = cardNumberTitle;
        this.changePaymentMethod = changePaymentMethod;
        this.confirmOrderButton = confirmOrderButton;
        this.cvcInput = cvcInput;
        this.cvcInputLayout = cvcInputLayout;
        this.cvcTitle = cvcTitle;
        this.dateInputError = dateInputError;
        this.dateTitle = dateTitle;
        this.divider = divider;
        this.logoCloud = logoCloud;
        this.logoMastercard = logoMastercard;
        this.logoPci = logoPci;
        this.logoVisa = logoVisa;
        this.monthInput = monthInput;
        this.monthInputLayout = monthInputLayout;
        this.nfcDescription = nfcDescription;
        this.paymentNote = paymentNote;
        this.progressBar = progressBar;
        this.progressBarCover = progressBarCover;
        this.webViewThreeDsAccept = webViewThreeDsAccept;
        this.yearInput = yearInput;
        this.yearInputLayout = yearInputLayout;
    }

    /**
     * Returns the exact root given to bind, never a parent it was added to.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout_* attributes on the root element are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, even when attachToParent is true. Attaching with
     * the inflater would make it return the parent, so the view is added with addView afterwards
     * and bind still receives the layout's own root. The parent, when given, only supplies layout
     * params.
     */
    @NonNull
    public static ActivityCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_payment, parent, false);
        // An attachToParent of true needs a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing view throws after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Checks the views in the order of the field names and sets id before each lookup, so the
     * error names the first view that failed. The root is cast and the instance built only when
     * all twenty-eight are found. Example: if card_number_input is absent, the first two lookups
     * succeed, id is left at R.id.card_number_input, and the exception text ends with that id's
     * resource name.
     */
    @NonNull
    public static ActivityCardPaymentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.activity_ordering_form;
            // findChildViewById searches only below the root, so an id set on rootView itself does
            // not match.
            NestedScrollView activityOrderingForm = ViewBindings.findChildViewById(rootView, id);
            if (activityOrderingForm == null) {
                break missingId;
            }

            id = R.id.cancel_order;
            TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrder == null) {
                break missingId;
            }

            id = R.id.card_number_input;
            FixedInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = R.id.card_number_input_error;
            TextView cardNumberInputError = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputError == null) {
                break missingId;
            }

            id = R.id.card_number_input_image;
            ImageView cardNumberInputImage = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputImage == null) {
                break missingId;
            }

            id = R.id.card_number_input_layout;
            TextInputLayout cardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.card_number_title;
            TextView cardNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (cardNumberTitle == null) {
                break missingId;
            }

            id = R.id.change_payment_method;
            Button changePaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (changePaymentMethod == null) {
                break missingId;
            }

            id = R.id.confirm_order_button;
            Button confirmOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderButton == null) {
                break missingId;
            }

            id = R.id.cvc_input;
            FixedInputEditText cvcInput = ViewBindings.findChildViewById(rootView, id);
            if (cvcInput == null) {
                break missingId;
            }

            id = R.id.cvc_input_layout;
            TextInputLayout cvcInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (cvcInputLayout == null) {
                break missingId;
            }

            id = R.id.cvc_title;
            TextView cvcTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvcTitle == null) {
                break missingId;
            }

            id = R.id.date_input_error;
            TextView dateInputError = ViewBindings.findChildViewById(rootView, id);
            if (dateInputError == null) {
                break missingId;
            }

            id = R.id.date_title;
            TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.logo_cloud;
            ImageView logoCloud = ViewBindings.findChildViewById(rootView, id);
            if (logoCloud == null) {
                break missingId;
            }

            id = R.id.logo_mastercard;
            ImageView logoMastercard = ViewBindings.findChildViewById(rootView, id);
            if (logoMastercard == null) {
                break missingId;
            }

            id = R.id.logo_pci;
            ImageView logoPci = ViewBindings.findChildViewById(rootView, id);
            if (logoPci == null) {
                break missingId;
            }

            id = R.id.logo_visa;
            ImageView logoVisa = ViewBindings.findChildViewById(rootView, id);
            if (logoVisa == null) {
                break missingId;
            }

            id = R.id.month_input;
            FixedInputEditText monthInput = ViewBindings.findChildViewById(rootView, id);
            if (monthInput == null) {
                break missingId;
            }

            id = R.id.month_input_layout;
            TextInputLayout monthInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (monthInputLayout == null) {
                break missingId;
            }

            id = R.id.nfc_description;
            LinearLayout nfcDescription = ViewBindings.findChildViewById(rootView, id);
            if (nfcDescription == null) {
                break missingId;
            }

            id = R.id.payment_note;
            TextView paymentNote = ViewBindings.findChildViewById(rootView, id);
            if (paymentNote == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_cover;
            FrameLayout progressBarCover = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCover == null) {
                break missingId;
            }

            id = R.id.web_view_three_ds_accept;
            WebView webViewThreeDsAccept = ViewBindings.findChildViewById(rootView, id);
            if (webViewThreeDsAccept == null) {
                break missingId;
            }

            id = R.id.year_input;
            FixedInputEditText yearInput = ViewBindings.findChildViewById(rootView, id);
            if (yearInput == null) {
                break missingId;
            }

            id = R.id.year_input_layout;
            TextInputLayout yearInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (yearInputLayout == null) {
                break missingId;
            }

            // Reached only after every lookup has succeeded. A root that is not a
            // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
            return new ActivityCardPaymentBinding((CoordinatorLayout) rootView, activityOrderingForm,
                    cancelOrder, cardNumberInput, cardNumberInputError,
                    cardNumberInputImage, cardNumberInputLayout, cardNumberTitle,
                    changePaymentMethod, confirmOrderButton, cvcInput, cvcInputLayout,
                    cvcTitle, dateInputError, dateTitle, divider, logoCloud, logoMastercard,
                    logoPci, logoVisa, monthInput, monthInputLayout, nfcDescription,
                    paymentNote, progressBar, progressBarCover, webViewThreeDsAccept, yearInput,
                    yearInputLayout);
        }
        // Reached only through break, with id still holding the id of the lookup that failed.
        // getResourceName turns that id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception marks a required view as absent, which keeps the @NonNull promise on every
        // field of an instance that does exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
