/*
 * Offers ready-made dialog presets as one-call functions on a singleton. Five of them fill an
 * AlertDialogBuilder with a type, title, message and buttons and return its build() result, so
 * those dialogs are already shown and cannot be closed by back press or an outside tap.
 * showAlertWithPhoto builds its dialog directly instead, adding a photo loaded from a URL and an
 * HTML-formatted message, and it closes on an outside tap. getLoading returns a loading dialog
 * that the caller still has to show.
 */
package com.mirevia.sushimarket.presentation.dialogs.alert

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import coil.Coil
import coil.request.ImageRequest

import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.core.extensions.getShimmerDrawable
import com.mirevia.sushimarket.core.extensions.increaseTouchArea
import com.mirevia.sushimarket.core.extensions.openAppSettings
import com.mirevia.sushimarket.utils.UrlHelper
import com.mirevia.sushimarket.views.MainImageView

object AlertDialogFactory {

    /**
     * Show alert dialog with positive and negative actions
     *
     * @param context - activity
     * @param title - dialog title
     * @param positiveButton - [DialogButton.Positive]
     * @param negativeButton - [DialogButton.Negative]]
     */
    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context,
        title: String,
        message: String,
        positiveButton: DialogButton.Positive? = null,
        negativeButton: DialogButton.Negative? = null
    ): AlertDialog {
        // @JvmOverloads gives Java callers versions taking three, four and five arguments; a
        // missing button stays null and its view is hidden.
        return AlertDialogBuilder(context)
            .setType(DialogType.STANDARD)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton)
            .setNegativeButton(negativeButton)
            .build()
    }

    /**
     * Show explanation dialog
     *
     * @param context - activity
     * @param title - dialog title
     * @param message - dialog message
     */
    fun showExplanation(
        context: Context,
        title: String,
        message: String
    ): AlertDialog {
        // Both buttons are fixed: the positive one opens the app's settings screen and the
        // negative one shows a short permission-denied toast, and either click then closes the
        // dialog.
        return AlertDialogBuilder(context)
            .setType(DialogType.STANDARD)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(
                DialogButton.Positive(
                    context.getString(R.string.button_go_settings),
                    action = DialogButtonClick {
                        context.openAppSettings()
                    }
                )
            )
            .setNegativeButton(
                DialogButton.Negative(
                    context.getString(R.string.button_cancel),
                    action = DialogButtonClick {
                        Toast.makeText(
                            context,
                            context.getString(R.string.permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            )
            .build()
    }

    /**
     * Show call confirmation dialog
     *
     * @param context - activity
     * @param title - dialog title
     * @param message - dialog message
     */
    fun showConfirmPhone(
        context: Context,
        title: String,
        message: String,
        positiveButton: DialogButton.Positive?,
        negativeButton: DialogButton.Negative?
    ): AlertDialog {
        // Only the type differs from show(): the confirm-phone layout is inflated in place of the
        // standard one.
        return AlertDialogBuilder(context)
            .setType(DialogType.CONFIRM_PHONE)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton)
            .setNegativeButton(negativeButton)
            .build()
    }

    /**
     * Uses the standard layout, but the builder gives the negative button a grey background and
     * secondary_700 text.
     */
    @JvmStatic
    fun showConfirmCancel(
        context: Context,
        title: String,
        message: String,
        positiveButton: DialogButton.Positive?,
        negativeButton: DialogButton.Negative?
    ): AlertDialog {
        return AlertDialogBuilder(context)
            .setType(DialogType.CONFIRM_CANCEL_DIALOG)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton)
            .setNegativeButton(negativeButton)
            .build()
    }

    /**
     * Show delivery price dialog
     *
     * @param context - activity
     * @param title - dialog title
     * @param message - dialog message
     */
    fun showDeliveryPrice(
        context: Context,
        title: String,
        message: String,
        positiveButton: DialogButton.Positive?,
        negativeButton: DialogButton.Negative?
    ): AlertDialog {
        // Stays of standard type, so the builder swaps its default layout for the delivery-price
        // one, which must carry the same four view ids.
        return AlertDialogBuilder(context)
            .setType(DialogType.STANDARD)
            .setCustomLayout(R.layout.alert_dialog_delivery_price)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton)
            .setNegativeButton(negativeButton)
            .build()
    }

    /**
     * Show alert dialog with photo
     */
    fun showAlertWithPhoto(
        context: Context,
        title: String,
        message: String,
        photoUrl: String,
        button: DialogButton.Positive
    ): AlertDialog {
        // Built without AlertDialogBuilder, so this dialog is cancelable and also closes on an
        // outside tap, unlike the builder presets.
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.alert_dialog_from_push, null)
        val builder = AlertDialog.Builder(context).apply {
            setView(view)
            setCancelable(true)
        }
        val alert = builder.create()

        val titleView = view.findViewById<TextView>(R.id.alert_dialog_title)
        val messageView = view.findViewById<TextView>(R.id.alert_dialog_message)
        val positiveButtonView = view.findViewById<TextView>(R.id.alert_dialog_button_positive)
        // The push layout must contain these four ids, including the photo view.
        val photoView = view.findViewById<MainImageView>(R.id.alert_dialog_photo)

        titleView.isVisible = title.isNotEmpty()
        if (title.isNotEmpty()) {
            titleView.text = title
        }

        messageView.isVisible = message.isNotEmpty()
        if (message.isNotEmpty()) {
            // The message is parsed as HTML in compact mode, so markup is rendered instead of
            // shown as text; the title stays plain.
            messageView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        // This button's visibility is left as the layout defines it; its click runs the action,
        // then closes the dialog.
        positiveButtonView.text = button.name
        // The same 6 passed to increaseTouchArea as in the builder.
        positiveButtonView.increaseTouchArea(24 / 4)
        positiveButtonView.setOnClickListener {
            button.action.onClick()
            alert.cancel()
        }

        // An empty URL hides the photo view.
        photoView.isVisible = photoUrl.isNotEmpty()
        // The stored path is turned into a full URL by UrlHelper before loading.
        val imageUrl = UrlHelper.getFullUrl(photoUrl)
        val imageLoader = Coil.imageLoader(photoView.context)
        val request = ImageRequest.Builder(photoView.context)
            .data(imageUrl)
            .target(photoView)
            .placeholder(context.getShimmerDrawable())
            .error(R.drawable.ic_check)
            .build()
        // enqueue loads asynchronously, so the dialog is shown before the image arrives; the
        // shimmer placeholder fills the gap and ic_check replaces a failed load.
        imageLoader.enqueue(request)

        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alert.setCanceledOnTouchOutside(true)
        alert.show()

        return alert
    }

    /**
     * Show loading dialog until progress will be canceled/finished
     *
     * @param context - activity
     */
    fun getLoading(context: Context): AlertDialog {
        // The builder's loading path never calls show(), so the caller must show this dialog and,
        // since it is not cancelable, dismiss it in code.
        return AlertDialogBuilder(context)
            .setType(DialogType.LOADING)
            .build()
    }
}
