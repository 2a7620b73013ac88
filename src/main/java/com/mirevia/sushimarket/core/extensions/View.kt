/*
 * Kotlin extension helpers for Android views. They cover bottom-sheet state shortcuts, button
 * styling, touch-area expansion, height and margin changes, slide and translate animations,
 * showing paging errors in a FailloadView, a spinner selection callback, and adding system-bar
 * insets to padding or margins. Each helper works on the receiver at call time, except the inset
 * helpers. Those register a listener that runs on every later insets dispatch.
 */
package com.mirevia.sushimarket.core.extensions

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.text.InputFilter
import android.transition.Slide
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.paging.LoadState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.exceptions.PagingException
import com.mirevia.sushimarket.data.api.errorHandling.getMessage
import com.mirevia.sushimarket.views.FailloadView
import com.mirevia.sushimarket.views.TouchDelegateComposite

fun BottomSheetBehavior<*>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun BottomSheetBehavior<*>.collaps() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.hide() {
    state = BottomSheetBehavior.STATE_HIDDEN
}

fun TextView.setPrimaryButtonStyle() {
    this.setBackgroundResource(R.drawable.button_style_primary)
    this.setTextColor(context.resources.getColorStateList(R.color.text_style_primary, null))
}

fun TextView.setDisabledButtonStyle() {
    this.setBackgroundResource(R.drawable.button_style_disable)
    this.setTextColor(ContextCompat.getColor(context, R.color.neutral_800))
}

/**
 * Hands this view and its parent to TouchDelegateComposite with the padding in dp; the cast fails
 * if the view has no parent or the parent is not a View.
 */
fun View.increaseTouchArea(paddingToAddInDP: Int) {
    (this.parent as View).apply {
        TouchDelegateComposite.expandClickArea(this@increaseTouchArea, this, paddingToAddInDP)
    }
}

/**
 * Returns the max of the first InputFilter.LengthFilter found, or 0 when no such filter is set.
 */
val EditText.maxLength: Int
    get() {
        for (filter in this.filters) {
            if (filter is InputFilter.LengthFilter) {
                return filter.max
            }
        }
        return 0
    }

/**
 * A topPadding of 0 means match parent. Otherwise the height is the full screen height minus
 * topPadding converted from dp. Example: 2000 px screen, density 2.5, topPadding 40 gives 40 × 2.5
 * = 100 px, so the height is 1900 px.
 */
fun View.setupFullHeight(topPadding: Int = 0) {
    if (topPadding == 0) {
        // Assigning layoutParams back, rather than only mutating it, is what makes the view
        // request a new layout.
        layoutParams =
            layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
    } else {
        layoutParams =
            layoutParams.apply {
                this.height =
                    Resources.getSystem().displayMetrics.heightPixels -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            topPadding.toFloat(),
                            context.resources.displayMetrics
                        ).toInt()
            }
    }
}

fun View.setupWrapContentHeight() {
    layoutParams =
        layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
}

/**
 * Slides only this view in or out from the top over 600 ms. beginDelayedTransition must run before
 * the visibility change so that the change is animated, and the parent must be a ViewGroup.
 */
fun View.setAnimationVisibility(show: Boolean) {
    val transition =
        Slide(Gravity.TOP).apply {
            duration = 600
            addTarget(this@setAnimationVisibility)
        }

    TransitionManager.beginDelayedTransition((parent as ViewGroup), transition)
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.setAnimationMoveUp(
    value: Float,
    duration: Long = 500
) {
    // Animates to an absolute translationY, not by an offset. So moveUp(50) then moveDown(50) ends
    // at +50, not at 0, and repeating a call does not stack.
    ObjectAnimator.ofFloat(this, "translationY", -value).apply {
        this.duration = duration
    }.start()
}

fun View.setAnimationMoveDown(
    value: Float,
    duration: Long = 500
) {
    ObjectAnimator.ofFloat(this, "translationY", value).apply {
        this.duration = duration
    }.start()
}

/**
 * The defaults read the current margins, so only the sides passed in change. The cast below still
 * throws if the params are not MarginLayoutParams, where the defaults would have fallen back to 0.
 */
fun View.updateMargin(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = top
        bottomMargin = bottom
        leftMargin = left
        rightMargin = right
    }.also {
        layoutParams = it
    }
}

/**
 * Only a PagingException carries a network error to describe; any other error restores the view's
 * default description.
 */
fun FailloadView.setLoadStateError(loadState: LoadState.Error) {
    if (loadState.error is PagingException) {
        val networkError = (loadState.error as PagingException).networkError
        description = networkError.getMessage(context)
    } else {
        resetDescription()
    }
}

/**
 * Replaces any existing listener; only the position is forwarded, and clearing the selection does
 * nothing.
 */
fun Spinner.onItemSelected(function: (Int) -> Unit) {
    onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                function(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
}

fun View.addSystemWindowInsetToPadding(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // Padding is captured once here, so repeated inset dispatches don't accumulate. Example:
    // paddingTop 16 with a 60 px status bar gives 76 each time, not 136.
    val initialPadding = listOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            initialPadding[0] + if (left) systemInsets.left else 0,
            initialPadding[1] + if (top) systemInsets.top else 0,
            initialPadding[2] + if (right) systemInsets.right else 0,
            initialPadding[3] + if (bottom) systemInsets.bottom else 0
        )

        // Insets are returned unconsumed, so child views still receive them.
        insets
    }
}

fun View.addSystemWindowInsetToMargin(
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // The same one-time capture as for padding. Params without margins give a 0 baseline, and
    // setMargins is then skipped in the listener.
    val initialMargin =
        listOf(
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        )
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        val layoutParams = v.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
            initialMargin[0] + if (left) systemInsets.left else 0,
            initialMargin[1] + if (top) systemInsets.top else 0,
            initialMargin[2] + if (right) systemInsets.right else 0,
            initialMargin[3] + if (bottom) systemInsets.bottom else 0
        )
        // Reassigning the same params object triggers a relayout with the new margins.
        v.layoutParams = layoutParams

        insets
    }
}
