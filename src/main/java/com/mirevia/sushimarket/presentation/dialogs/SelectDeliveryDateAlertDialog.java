/*
 * Builds, shows and returns a non-cancelable custom dialog that offers three choices: near time,
 * specify date and time, and cancel. The first two choices both use the positive-callback
 * interface, each with its own optional listener. Cancel uses the negative callback. Every choice
 * runs its callback and then cancels the dialog. A null context shows nothing and returns null.
 */
package com.mirevia.sushimarket.presentation.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;

public class SelectDeliveryDateAlertDialog {

	public static AlertDialog show(
			final Context context, final String title,
			final AlertDialogFactory.DialogPositiveButtonsClick mNearTimeButtonsClick,
			final AlertDialogFactory.DialogPositiveButtonsClick mSpecifyDateAndTimeButtonsClick,
			final AlertDialogFactory.DialogNegativeButtonClick mNegativeButtonClick) {
		if (context != null) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.select_delivery_date_alert_dialog, null);
			builder.setView(view);
			// Outside touches and back presses are ignored, so one of the three text views is the
			// only way to close the dialog.
			builder.setCancelable(false);
			// The dialog is built before the listeners because each lambda captures it to cancel
			// it after its callback.
			final AlertDialog dialog = builder.create();
			TextView titleTextView = view.findViewById(R.id.select_delivery_date_alert_dialog_title);
			TextView nearTimeTextView = view.findViewById(R.id.select_delivery_date_alert_dialog_near_time);
			TextView setDateAndTimeTextView = view.findViewById(R.id.select_delivery_date_alert_dialog_specify_date_and_time);
			TextView cancelTextView = view.findViewById(R.id.select_delivery_date_alert_dialog_cancel);
			// Unlike the other dialog, there is no message, and button labels always come from the
			// layout.
			titleTextView.setText(title);
			View nearTimeViewParent = (View) nearTimeTextView.getParent();
			// Each enlargement is posted to the view's parent, so it runs later on the UI thread,
			// not during this call.
			nearTimeViewParent.post(() ->
					EnlargeAreaHelper.enlargeArea(nearTimeViewParent, nearTimeTextView, 40));
			View setDateAndTimeViewParent = (View) setDateAndTimeTextView.getParent();
			setDateAndTimeViewParent.post(() ->
					EnlargeAreaHelper.enlargeArea(setDateAndTimeViewParent, setDateAndTimeTextView, 40));
			View cancelViewParent = (View) cancelTextView.getParent();
			cancelViewParent.post(() ->
					EnlargeAreaHelper.enlargeArea(cancelViewParent, cancelTextView, 40));
			// A null listener still closes the dialog; only the callback is skipped.
			nearTimeTextView.setOnClickListener(view1 -> {
				if (mNearTimeButtonsClick != null) {
					mNearTimeButtonsClick.onPositiveButtonClick();
				}
				dialog.cancel();
			});
			// This reuses onPositiveButtonClick, so callers distinguish the two choices by which
			// listener object they pass.
			setDateAndTimeTextView.setOnClickListener(view1 -> {
				if (mSpecifyDateAndTimeButtonsClick != null) {
					mSpecifyDateAndTimeButtonsClick.onPositiveButtonClick();
				}
				dialog.cancel();
			});
			cancelTextView.setOnClickListener(view1 -> {
				if (mNegativeButtonClick != null) {
					mNegativeButtonClick.onNegativeButtonClick();
				}
				dialog.cancel();
			});

			// A transparent window background lets the layout's own shape and background show
			// without the default dialog frame.
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
			dialog.show();
			return dialog;
		} else {
			// A null context yields no dialog, and callers must check the result.
			return null;
		}
	}
}
