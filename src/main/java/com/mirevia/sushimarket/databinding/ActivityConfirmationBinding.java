/*
 * Binds the confirmation layout. inflate loads R.layout.activity_confirmation and passes its root
 * to bind, which finds seven required views and builds the instance only once all are found. Among
 * those views are a captcha view, a square PIN field from the pinedittextfield library and a top
 * bar. getRoot returns the CoordinatorLayout, and the fields stay fixed for the life of the
 * instance.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.CaptchaView;
import com.mirevia.sushimarket.views.TopBarView;

public final class ActivityConfirmationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CaptchaView captcha;

    /**
     * Typed as SquarePinField from the pinedittextfield library, so the view under code_input must
     * be that class for the typed assignment in bind to succeed.
     */
    @NonNull
    public final SquarePinField codeInput;

    @NonNull
    public final TextView description;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView sendSms;

    @NonNull
    public final TextView titleWait;

    @NonNull
    public final TopBarView topBar;

    /**
     * Private; bind calls it only after all seven lookups have returned non-null.
     */
    private ActivityConfirmationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CaptchaView captcha, @NonNull SquarePinField codeInput,
            @NonNull TextView description, @NonNull ProgressBar progressBar,
            @NonNull TextView sendSms, @NonNull TextView titleWait,
            @NonNull TopBarView topBar) {
        this.rootView = rootView;
        this.captcha = captcha;
        this.codeInput = codeInput;
        this.description = description;
        this.progressBar = progressBar;
        this.sendSms = sendSms;
        this.titleWait = titleWait;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and uses addView for attaching, so bind always receives the layout's
     * root rather than the parent.
     */
    @NonNull
    public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if send_sms is absent, captcha through progress_bar are found, id is left at
     * R.id.send_sms, and the thrown message carries that resource name.
     */
    @NonNull
    public static ActivityConfirmationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.captcha;
            CaptchaView captcha = ViewBindings.findChildViewById(rootView, id);
            if (captcha == null) {
                break missingId;
            }

            id = R.id.code_input;
            SquarePinField codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.send_sms;
            TextView sendSms = ViewBindings.findChildViewById(rootView, id);
            if (sendSms == null) {
                break missingId;
            }

            id = R.id.title_wait;
            TextView titleWait = ViewBindings.findChildViewById(rootView, id);
            if (titleWait == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a CoordinatorLayout surfaces as a
            // ClassCastException after every child lookup has passed.
            return new ActivityConfirmationBinding((CoordinatorLayout) rootView, captcha, codeInput,
                    description, progressBar, sendSms, titleWait, topBar);
        }
        // Only the break paths reach this line; id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
