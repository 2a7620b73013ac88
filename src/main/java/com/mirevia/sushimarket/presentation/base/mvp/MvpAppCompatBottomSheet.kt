/*
 * Makes a Moxy dialog fragment show as a Material bottom sheet. Once the view exists, it injects
 * dependencies and logs a screen event. Subclasses set analyticsScreen, and leaving it null skips
 * tracking.
 */
package com.mirevia.sushimarket.presentation.base.mvp

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent
import moxy.MvpAppCompatDialogFragment

open class MvpAppCompatBottomSheet : MvpAppCompatDialogFragment() {

    protected open val analyticsScreen: AnalyticsScreen? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme makes the sheet use the fragment's style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs after super so the view already exists when dependencies arrive.
        App.component.inject(this)

        this.analyticsScreen?.let {
            Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(it))
        }
    }
}
