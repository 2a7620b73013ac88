/*
 * Builds and shows bottom sheet dialogs from inflated layouts, without a fragment. One is a titled
 * sheet with an optional image and action button, and the other lets the user pick the camera or
 * the gallery. Each function returns the shown dialog so the caller can close it, or returns null
 * when the context is null.
 */
package com.mirevia.sushimarket.presentation.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mirevia.sushimarket.R
import com.mirevia.sushimarket.presentation.dialogs.alert.DialogButton

import kotlin.jvm.JvmStatic

object BottomSheetDialogFactory {
    @JvmStatic
    fun show(
        context: Context?,
        titleText: String?,
        @DrawableRes imageRes: Int?,
        button: DialogButton.Positive?
    ): BottomSheetDialog? {
        if (context == null) return null
        // Inflated with no parent, so the view is attached only through setContentView below.
        val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.bottom_sheet, null)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val title = view.findViewById<TextView>(R.id.bottom_sheet_title)
        val image = view.findViewById<ImageView>(R.id.bottom_sheet_image)
        val actionButton = view.findViewById<Button>(R.id.bottom_sheet_button)
        title.text = titleText
        // A null image resource sets the image to GONE, so it takes no space in the layout.
        if (imageRes != null) {
            image.setImageResource(imageRes)
            image.visibility = View.VISIBLE
        } else {
            image.visibility = View.GONE
        }
        // Without a button the action view is removed from the layout; with one, its label comes
        // from the button's name.
        actionButton.visibility = if (button != null) View.VISIBLE else View.GONE
        if (button != null) {
            actionButton.text = button.name
            // The action runs first, then cancel closes the sheet, which also fires any cancel
            // listener, unlike dismiss.
            actionButton.setOnClickListener { v: View? ->
                button.action.onClick()
                bottomSheetDialog.cancel()
            }
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        return bottomSheetDialog
    }

    fun showChooseMediaAlert(context: Context?, buttonClick: DialogChooseMediaItemClick?): BottomSheetDialog? {
        if (context == null) return null
        val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.bottom_sheet_choose_photo, null)
        // Uses the default bottom sheet theme, not the custom style of the titled sheet.
        val bottomSheetDialog = BottomSheetDialog(context)
        val useCamera = view.findViewById<TextView>(R.id.bottom_sheet_choose_photo_use_camera)
        val chooseFromGallery =
            view.findViewById<TextView>(R.id.bottom_sheet_choose_photo_choose_from_gallery)
        // Each choice forwards to the optional listener and then closes the sheet; with a null
        // listener it only closes it.
        useCamera.setOnClickListener { v: View? ->
            buttonClick?.useCameraClick()
            bottomSheetDialog.cancel()
        }
        chooseFromGallery.setOnClickListener { v: View? ->
            buttonClick?.chooseGalleryClick()
            bottomSheetDialog.cancel()
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        return bottomSheetDialog
    }

    interface DialogChooseMediaItemClick {
        fun useCameraClick()
        fun chooseGalleryClick()
    }
}
