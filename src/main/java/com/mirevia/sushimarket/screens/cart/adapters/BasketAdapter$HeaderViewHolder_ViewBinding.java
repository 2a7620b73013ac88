/*
 * Binds the single title TextView of HeaderViewHolder by id and nulls it again on unbind.
 */
package com.mirevia.sushimarket.screens.cart.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sushimarket.R;

@SuppressWarnings("ALL")
public class BasketAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private BasketAdapter.HeaderViewHolder target;

    @UiThread
    public BasketAdapter$HeaderViewHolder_ViewBinding(BasketAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // The header layout must contain a TextView with id header_title, or the lookup throws
        // IllegalStateException.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BasketAdapter.HeaderViewHolder target = this.target;
        // Guards against unbinding twice: a second call throws because the first one nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
    }
}
