/*
 * Binds the cart layout to typed fields. inflate loads R.layout.activity_cart, attaches it if
 * asked, and passes the root to bind. bind finds twelve required children by id and builds the
 * instance only when all of them are present. The result exposes the product list, the sum texts,
 * the ready button, two progress bars, an overlay and the app's own top bar and fail-load views,
 * and getRoot returns the CoordinatorLayout. Any missing id ends in a NullPointerException that
 * names it, so no field is null once an instance exists.
 */
package com.mirevia.sushimarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.views.FailloadView;
import com.mirevia.sushimarket.views.TopBarView;

/**
 * Holds twelve child views plus the root, each assigned once in the constructor.
 */
public final class ActivityCartBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView activityCartAddPromo;

    @NonNull
    public final LinearLayout activityCartContainer;

    /**
     * Only located here; this class sets neither an adapter nor a layout manager on it.
     */
    @NonNull
    public final RecyclerView activityCartProducts;

    /**
     * A separate view from progressBarValidateCart, each with its own id; bind requires both.
     */
    @NonNull
    public final ProgressBar activityCartProgressBar;

    @NonNull
    public final Button activityCartReady;

    @NonNull
    public final TextView activityCartSum;

    @NonNull
    public final TextView activityCartSumTitle;

    @NonNull
    public final ConstraintLayout bottomSection;

    @NonNull
    public final View bottomSheetOverlay;

    /**
     * Typed as the app's FailloadView, so the view under R.id.failload must be that class or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FailloadView failload;

    @NonNull
    public final ProgressBar progressBarValidateCart;

    /**
     * Same rule as failload: the view under R.id.top_bar must be a TopBarView.
     */
    @NonNull
    public final TopBarView topBar;

    /**
     * Private; it is reached only from bind, after every view has been found.
     */
    private ActivityCartBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView activityCartAddPromo, @NonNull LinearLayout activityCartContainer,
            @NonNull RecyclerView activityCartProducts,
            @NonNull ProgressBar activityCartProgressBar, @NonNull Button activityCartReady,
            @NonNull TextView activityCartSum, @NonNull TextView activityCartSumTitle,
            @NonNull ConstraintLayout bottomSection, @NonNull View bottomSheetOverlay,
            @NonNull FailloadView failload, @NonNull ProgressBar progressBarValidateCart,
            @NonNull TopBarView topBar) {
        this.rootView = rootView;
        this.activityCartAddPromo = activityCartAddPromo;
        this.activityCartContainer = activityCartContainer;
        this.activityCartProducts = activityCartProducts;
        this.activityCartProgressBar = activityCartProgressBar;
        this.activityCartReady = activityCartReady;
        this.activityCartSum = activityCartSum;
        this.activityCartSumTitle = activityCartSumTitle;
        this.bottomSection = bottomSection;
        this.bottomSheetOverlay = bottomSheetOverlay;
        this.failload = failload;
        this.progressBarValidateCart = progressBarValidateCart;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view afterwards, so bind gets the layout's
     * root and not the parent. The parent, if any, only supplies layout params.
     */
    @NonNull
    public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cart, parent, false);
        // An attachToParent of true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the ids in field order. Example: if bottom_section is missing, the seven lookups
     * before it succeed, break leaves the block with id set to R.id.bottom_section, and no binding
     * is built.
     */
    @NonNull
    public static ActivityCartBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, keeping its id for the error.
        int id;
        missingId: {
            id = R.id.activity_cart_add_promo;
            TextView activityCartAddPromo = ViewBindings.findChildViewById(rootView, id);
            if (activityCartAddPromo == null) {
                break missingId;
            }

            id = R.id.activity_cart_container;
            LinearLayout activityCartContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityCartContainer == null) {
                break missingId;
            }

            id = R.id.activity_cart_products;
            RecyclerView activityCartProducts = ViewBindings.findChildViewById(rootView, id);
            if (activityCartProducts == null) {
                break missingId;
            }

            id = R.id.activity_cart_progress_bar;
            ProgressBar activityCartProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (activityCartProgressBar == null) {
                break missingId;
            }

            id = R.id.activity_cart_ready;
            Button activityCartReady = ViewBindings.findChildViewById(rootView, id);
            if (activityCartReady == null) {
                break missingId;
            }

            id = R.id.activity_cart_sum;
            TextView activityCartSum = ViewBindings.findChildViewById(rootView, id);
            if (activityCartSum == null) {
                break missingId;
            }

            id = R.id.activity_cart_sum_title;
            TextView activityCartSumTitle = ViewBindings.findChildViewById(rootView, id);
            if (activityCartSumTitle == null) {
                break missingId;
            }

            id = R.id.bottom_section;
            ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_overlay;
            View bottomSheetOverlay = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetOverlay == null) {
                break missingId;
            }

            id = R.id.failload;
            FailloadView failload = ViewBindings.findChildViewById(rootView, id);
            if (failload == null) {
                break missingId;
            }

            id = R.id.progress_bar_validate_cart;
            ProgressBar progressBarValidateCart = ViewBindings.findChildViewById(rootView, id);
            if (progressBarValidateCart == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast runs only after all twelve lookups succeed; a root of any other class
            // throws ClassCastException instead of the missing-view error.
            return new ActivityCartBinding((CoordinatorLayout) rootView, activityCartAddPromo,
                    activityCartContainer, activityCartProducts, activityCartProgressBar,
                    activityCartReady, activityCartSum, activityCartSumTitle, bottomSection,
                    bottomSheetOverlay, failload, progressBarValidateCart, topBar);
        }
        // id still holds the id of the failed lookup; getResourceName gives its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
