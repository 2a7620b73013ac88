package com.mirevia.sushimarket.utils

import android.view.View
import com.mirevia.sushimarket.views.TouchDelegateComposite

object EnlargeAreaHelper {

    /**
     * Widens view's touch area inside parent by extraDp on every side.
     */
    @JvmStatic
    fun enlargeArea(parent: View, view: View, extraDp: Int) {
        TouchDelegateComposite.expandClickArea(view, parent, extraDp)
    }
}
