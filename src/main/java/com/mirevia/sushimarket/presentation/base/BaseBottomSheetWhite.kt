/*
 * Base for the app's bottom sheet dialogs: it applies the white dialog style in onCreate, and it
 * expands the sheet and sets its drag behaviour once the dialog is shown. After the view exists,
 * it injects dependencies and can log a screen event. Subclasses override the open properties to
 * choose full height, top padding, draggability and the analytics screen.
 */
package com.mirevia.sushimarket.presentation.base

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCaller
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mirevia.sushimarket.App
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.setupFullHeight
import com.mirevia.sushimarket.utils.analytics.Analytics
import com.mirevia.sushimarket.utils.analytics.enumerations.AnalyticsScreen
import com.mirevia.sushimarket.utils.analytics.events.ScreenAnalyticsEvent

/**
 * This is a class from which all other bottom sheets should inherit
 * (in order to apply styles)
 */
abstract class BaseBottomSheetWhite : BottomSheetDialogFragment {

    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.WhiteBottomSheetDialog)
    }


    /**
     * Opens the intent, or shows a short toast instead of crashing when no installed app can
     * handle it.
     */
    fun startActivityWithException(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.not_support_your_device), Toast.LENGTH_SHORT)
                .show()
        }
    }

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    protected open val analyticsScreen: AnalyticsScreen? = null

    /** desired bottom sheet height = entire screen */
    protected open val isFullScreen: Boolean = false

    /** top padding applied when the sheet is full-screen */
    protected open val topPadding: Int = 0

    /** if *true*: user can drag down or tap outside of the bottom sheet */
    protected open val isDraggable: Boolean = true

    protected open val activityResultCaller: ActivityResultCaller get() = this

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside cancels the sheet only when it is draggable, so a non-draggable
            // sheet can be closed only by code or the back button.
            setCanceledOnTouchOutside(isDraggable)

            // The sheet view is looked up when the dialog is shown; if design_bottom_sheet is not
            // found, the behaviour keeps its defaults.
            setOnShowListener {
                val dialog = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)

                if (dialog != null) {
                    val behavior = BottomSheetBehavior.from(dialog)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Opening expanded and skipping the collapsed state means dragging down goes
                    // straight to hidden instead of stopping at the peek height.
                    behavior.skipCollapsed = true

                    behavior.isDraggable = isDraggable

                    // Only full-screen sheets are resized, and topPadding is passed on to them.
                    if (isFullScreen) dialog.setupFullHeight(topPadding)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, so injected members cannot be used in onCreate or
        // onCreateDialog.
        App.getComponent().inject(this)
        // The open property is copied to a local so the null check can smart-cast it; the event
        // fires every time the view is recreated.
        val analyticsScreen = analyticsScreen
        if (analyticsScreen != null) {
            Analytics.trackAnalyticsEvent(ScreenAnalyticsEvent(analyticsScreen))
        }
    }
}
