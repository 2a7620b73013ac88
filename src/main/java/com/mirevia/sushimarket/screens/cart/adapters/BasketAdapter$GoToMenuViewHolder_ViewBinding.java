/*
 * Fills the image and button of GoToMenuViewHolder from the row view, and clears both on unbind,
 * which may run only once.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

@SuppressWarnings("ALL")
public class BasketAdapter$GoToMenuViewHolder_ViewBinding implements Unbinder {
    private BasketAdapter.GoToMenuViewHolder target;

    @UiThread
    public BasketAdapter$GoToMenuViewHolder_ViewBinding(BasketAdapter.GoToMenuViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_go_to_menu_image, "field 'mImage'", ImageView.class);
        // The view under this id must be an android.widget.Button; any other view type makes the
        // lookup throw IllegalStateException.
        target.mGoToMenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_basket_go_to_menu_button, "field 'mGoToMenu'", Button.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.GoToMenuViewHolder target = this.target;
        // A repeated unbind throws, because target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mGoToMenu = null;
    }
}
