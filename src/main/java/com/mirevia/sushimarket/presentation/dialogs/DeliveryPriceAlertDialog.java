/*
 * Builds, shows and returns a non-cancelable custom dialog with a title, a message and two text
 * buttons. Each button runs its optional callback and then cancels the dialog. Both buttons get a
 * touch area enlarged with the value 40 once their parents process posted work. A null context
 * shows nothing and returns null.
 */
package com.mirevia.sushimarket.presentation.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;

public class DeliveryPriceAlertDialog {

	public static AlertDialog show(
			final Context context, final String title, final String message,
			final String okButtonText, final String cancelButtonText,
			final AlertDialogFactory.DialogPositiveButtonsClick mPositiveButtonsClick,
			final AlertDialogFactory.DialogNegativeButtonClick mNegativeButtonClick) {
		if (context != null) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.delivery_price_alert_dialog, null);
			builder.setView(view);
			// With cancelable off, back presses and outside touches do not close the dialog, so
			// only the two buttons can dismiss it.
			builder.setCancelable(false);
			// The dialog is created before the listeners are set because both click lambdas
			// capture it in order to cancel it.
			final AlertDialog dialog = builder.create();
			TextView titleTextView = view.findViewById(R.id.delivery_price_alert_dialog_title);
			TextView messageTextView = view.findViewById(R.id.delivery_price_alert_dialog_message);
			TextView okTextView = view.findViewById(R.id.delivery_price_alert_dialog_add_product);
			TextView cancelTextView = view.findViewById(R.id.delivery_price_alert_dialog_checkout);
			titleTextView.setText(title);
			messageTextView.setText(message);
			// Null or empty button text leaves whatever text the inflated layout already gives
			// that view.
			if (!TextUtils.isEmpty(okButtonText)) {
				okTextView.setText(okButtonText);
			}
			if (!TextUtils.isEmpty(cancelButtonText)) {
				cancelTextView.setText(cancelButtonText);
			}
			View okViewParent = (View) okTextView.getParent();
			// Posting defers the enlargement to a later run on the UI thread, so it does not
			// happen during this call.
			okViewParent.post(() ->
					EnlargeAreaHelper.enlargeArea(okViewParent, okTextView, 40));
			View cancelViewParent = (View) cancelTextView.getParent();
			cancelViewParent.post(() ->
					EnlargeAreaHelper.enlargeArea(cancelViewParent, cancelTextView, 40));
			// The callback runs before cancel, so it executes while the dialog is still showing.
			okTextView.setOnClickListener(view1 -> {
				if (mPositiveButtonsClick != null) {
					mPositiveButtonsClick.onPositiveButtonClick();
				}
				dialog.cancel();
			});
			cancelTextView.setOnClickListener(view1 -> {
				if (mNegativeButtonClick != null) {
					mNegativeButtonClick.onNegativeButtonClick();
				}
				dialog.cancel();
			});

			// A transparent window background leaves only the inflated layout's own background
			// visible.
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			dialog.show();
			return dialog;
		} else {
			// Callers must handle a null result when no context is available.
			return null;
		}
	}
}
