/*
 * Assembles and shows the app's AlertDialogs from values collected by chained setters. Each setter
 * stores one value and returns the same builder, and build() then picks a creation path by dialog
 * type. Three types inflate a layout, fill its title, message and two buttons, and show the dialog
 * before returning it. The loading type inflates a fixed layout, fills nothing, and returns the
 * dialog without showing it. Every path clears the window background, and stored values are read
 * only inside build(), so all setters must be called before it.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.increaseTouchArea

class AlertDialogBuilder(private val context: Context) {

    /**
     * AlertDialog properties
     */
    private var dialogType: DialogType = DialogType.STANDARD
    private var title: String = ""
    private var message: String = ""
    private var positiveButton: DialogButton.Positive? = null
    private var negativeButton: DialogButton.Negative? = null
    /**
     * Defaults to false, so unless setCancelable(true) is called, back press and outside taps do
     * not close the dialog; button clicks still close it through cancel().
     */
    private var isCancelable: Boolean = false
    /**
     * Only the standard type reads this; the other types ignore it.
     */
    private var customLayoutRes: Int? = null

    /**
     * Setter for AlertDialog
     */
    fun setType(type: DialogType) = this.apply { dialogType = type }
    fun setTitle(title: String) = this.apply { this.title = title }
    fun setMessage(message: String) = this.apply { this.message = message }
    fun setPositiveButton(button: DialogButton.Positive?) =
        this.apply { this.positiveButton = button }

    fun setNegativeButton(button: DialogButton.Negative?) =
        this.apply { this.negativeButton = button }

    fun setCancelable(cancelable: Boolean) = this.apply { this.isCancelable = cancelable }
    fun setCustomLayout(layoutRes: Int) = this.apply {
        this.customLayoutRes = layoutRes
    }

    /**
     * Building AlertDialog, using builder pattern and factory method
     *
     * @see DialogType
     */
    fun build(): AlertDialog {
        // The when is exhaustive over DialogType, so a new constant will not compile until it gets
        // a branch here.
        return when (dialogType) {
            DialogType.STANDARD -> createStandardDialog()
            DialogType.CONFIRM_PHONE -> createConfirmPhoneDialog()
            DialogType.CONFIRM_CANCEL_DIALOG -> createConfirmCancelDialog()
            DialogType.LOADING -> createLoadingDialog()
        }
    }

    private fun createStandardDialog(): AlertDialog {
        // customLayoutRes - standard/delivery price
        val layout = customLayoutRes ?: R.layout.alert_dialog
        return createDialog(layout)
    }

    private fun createConfirmPhoneDialog(): AlertDialog {
        return createDialog(R.layout.alert_dialog_confirm_phone)
    }

    private fun createConfirmCancelDialog(): AlertDialog {
        // Uses the same layout as the standard default; the flag only restyles the negative
        // button.
        return createDialog(R.layout.alert_dialog, applySpecialStyling = true)
    }

    /**
     * The loading layout never reaches setupDialogViews, so any title, message or buttons set on
     * the builder have no effect on this dialog.
     */
    private fun createLoadingDialog(): AlertDialog {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.alert_dialog_loading, null)
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            // Inside apply the receiver is AlertDialog.Builder, so this is the platform builder's
            // setCancelable, fed from this class's field.
            setCancelable(isCancelable)
        }
        val alert = builder.create()
        setupDialogWindow(alert)
        // Returned unshown: the caller must call show() and, since it is not cancelable by
        // default, dismiss it in code.
        return alert
    }

    /**
     * Creating AlertDialog
     *
     * @see AlertDialog
     */
    private fun createDialog(layoutRes: Int, applySpecialStyling: Boolean = false): AlertDialog {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(layoutRes, null)

        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(isCancelable)
        }

        val alert = builder.create()
        // Views are wired before show(), and the listeners receive the created dialog so that a
        // click can close it.
        setupDialogViews(view, applySpecialStyling, alert)
        setupDialogWindow(alert)
        // Unlike the loading path, these dialogs are already on screen when returned.
        alert.show()

        return alert
    }

    /**
     * Setup AlertDialog views
     *
     * @see TextView
     */
    private fun setupDialogViews(view: View, applySpecialStyling: Boolean, alert: AlertDialog): Unit =
        with(view) {
            // Every layout reaching here must contain views with these four ids; a missing one
            // yields null and the first access below throws.
            val titleView = findViewById<TextView>(R.id.alert_dialog_title)
            val messageView = findViewById<TextView>(R.id.alert_dialog_message)
            val positiveButtonView = findViewById<TextView>(R.id.alert_dialog_button_positive)
            val negativeButtonView = findViewById<TextView>(R.id.alert_dialog_button_negative)

            // An empty string hides the view instead of leaving a blank row, so a dialog built
            // with only a message shows no title.
            titleView.isVisible = title.isNotEmpty()
            if (title.isNotEmpty()) {
                titleView.text = title
            }

            messageView.isVisible = message.isNotEmpty()
            if (message.isNotEmpty()) {
                messageView.text = message
            }

            positiveButtonView.isVisible = positiveButton != null
            // The lambda parameter shadows the field and gives the click listener a captured
            // non-null button.
            positiveButton?.let { positiveButton ->
                positiveButtonView.text = positiveButton.name
                setupTouchDelegate(positiveButtonView)
                // The action runs first, while the dialog is still showing, then cancel() closes
                // it even when the dialog is not cancelable.
                positiveButtonView.setOnClickListener {
                    positiveButton.action.onClick()
                    alert.cancel()
                }
            }

            negativeButtonView.isVisible = negativeButton != null
            negativeButton?.let { negativeButton ->
                negativeButtonView.text = negativeButton.name
                // Only the confirm-cancel type sets this, giving its negative button a grey
                // background and secondary_700 text.
                if (applySpecialStyling) {
                    // The builder's context is qualified because inside with(view) a bare context
                    // would resolve to the view's own context.
                    negativeButtonView.background = ContextCompat.getDrawable(
                        this@AlertDialogBuilder.context,
                        R.drawable.alert_button_grey_style
                    )
                    negativeButtonView.setTextColor(
                        ContextCompat.getColor(
                            this@AlertDialogBuilder.context,
                            R.color.secondary_700
                        )
                    )
                }
                setupTouchDelegate(negativeButtonView)
                negativeButtonView.setOnClickListener {
                    negativeButton.action.onClick()
                    alert.cancel()
                }
            }
        }

    private fun setupTouchDelegate(button: TextView) {
        // 24 / 4 evaluates to 6, the value handed to increaseTouchArea.
        button.increaseTouchArea(24 / 4)
    }

    /**
     * Setup AlertDialog window
     *
     * @see AlertDialog
     */
    private fun setupDialogWindow(alert: AlertDialog) {
        // Clears the default window background so only what the inflated layout draws is seen; the
        // ?. call skips this when the window is null.
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
