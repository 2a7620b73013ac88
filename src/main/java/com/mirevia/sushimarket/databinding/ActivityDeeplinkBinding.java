/*
 * Binds a layout whose only bound view is its FrameLayout root, so bind checks for null and casts
 * without looking up any children.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirevia.sushimarket.R;

public final class ActivityDeeplinkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivityDeeplinkBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches afterwards, so bind gets the FrameLayout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_deeplink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeeplinkBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this check is the only guard against a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityDeeplinkBinding((FrameLayout) rootView);
    }
}
