/*
 * Builds Android AlertDialogs from the app's own layouts. Each builder inflates a layout and fills
 * or hides its title, message and button views. It wires listeners that call an optional callback
 * and then close the dialog, and makes the window background transparent. It returns the dialog,
 * or null with nothing shown when context is null. showAlertFromPush is the one instance method,
 * because it needs the Picasso field that the constructor injects, so callers reach it through
 * getInstance. getLoadingDialog returns its dialog without showing it. The nested interfaces are
 * the callback types the listeners call.
 */
package com.mirevia.sushimarket.presentation.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirevia.sushimarket.Application;
import com.mirevia.sushimarket.R;
import com.mirevia.sushimarket.core.extensions.ContextKt;
import com.mirevia.sushimarket.utils.EnlargeAreaHelper;
import com.mirevia.sushimarket.utils.UrlHelper;
import com.mirevia.sushimarket.views.MainImageView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AlertDialogFactory {

    /**
     * Single shared factory; the constructor stores itself here, and it stays null until
     * getInstance is first called.
     */
    private static AlertDialogFactory instance;

    /**
     * Assigned by the application component's inject call in the constructor; only
     * showAlertFromPush reads it.
     */
    @Inject
    Picasso mPicasso;

    private AlertDialogFactory() {
        // Injection runs before the object is stored in instance, so mPicasso is assigned before
        // any caller can get this factory.
        Application.getComponent().inject(this);
        instance = this;
    }

    public static AlertDialogFactory getInstance() {
        // The first call builds the factory; later calls return the stored one, because the
        // constructor saved itself in instance.
        return instance == null ? new AlertDialogFactory() : instance;
    }

    /**
     * Shows a non-cancelable dialog from the alert_dialog layout. Each of the four strings hides
     * its view when it is null or empty, instead of setting its text. For example, an empty
     * negativeButtonTitle gives a dialog with one button.
     */
    public static AlertDialog show(Context context,
                                   String title,
                                   String message,
                                   String positiveButtonTitle,
                                   String negativeButtonTitle,
                                   DialogPositiveButtonsClick positiveButtonsClick,
                                   DialogNegativeButtonClick negativeButtonClick) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; setView then places the view inside the dialog's own
            // container.
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog, null);
            builder.setView(dialogView);
            // Back presses and outside touches cannot close it, so it ends only through a button
            // or through the returned reference.
            builder.setCancelable(false);
            // The dialog is created before the listeners are set, so the click lambdas can capture
            // it and close it.
            AlertDialog alertDialog = builder.create();

            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            TextView buttonOk = dialogView.findViewById(R.id.alert_dialog_button_positive);
            TextView buttonCancel = dialogView.findViewById(R.id.alert_dialog_button_negative);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                alertMessage.setText(message);
            } else {
                alertMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                buttonOk.setText(positiveButtonTitle);
            } else {
                buttonOk.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(negativeButtonTitle)) {
                buttonCancel.setText(negativeButtonTitle);
            } else {
                buttonCancel.setVisibility(View.GONE);
            }

            View buttonOkParent = ((View)buttonOk.getParent());
            // Deferred with post, so the helper runs on a later turn of the main thread after this
            // method returns, not on views that are still being set up; 40 is the amount passed to
            // enlargeArea.
            buttonOkParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonOk, 40));

            View buttonCancelParent = ((View)buttonCancel.getParent());
            buttonCancelParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonCancel, 40));

            buttonOk.setOnClickListener(v -> {
                // The callback is optional; the dialog closes either way, and the callback runs
                // before the close.
                if (positiveButtonsClick != null)
                    positiveButtonsClick.onPositiveButtonClick();
                // cancel() also runs any cancel listener that the caller sets on the returned
                // dialog, which dismiss() would not.
                alertDialog.cancel();
            });

            buttonCancel.setOnClickListener(v -> {
                if (negativeButtonClick != null)
                    negativeButtonClick.onNegativeButtonClick();
                alertDialog.cancel();
            });

            Window dialogWindow = alertDialog.getWindow();
            // getWindow() may return null, so the check guards the call. The transparent
            // background lets the inflated layout's own shape show in place of the default dialog
            // frame.
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

    /**
     * Behaves like show, but inflates alert_dialog_confirm_phone, which must hold the same four
     * view ids or findViewById returns null and the setters throw.
     */
    public static AlertDialog showConfirmPhone(Context context,
                                               String title,
                                               String message,
                                               String positiveButtonTitle,
                                               String negativeButtonTitle,
                                               DialogPositiveButtonsClick positiveButtonsClick,
                                               DialogNegativeButtonClick negativeButtonClick) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog_confirm_phone, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();

            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            TextView buttonOk = dialogView.findViewById(R.id.alert_dialog_button_positive);
            TextView buttonCancel = dialogView.findViewById(R.id.alert_dialog_button_negative);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                alertMessage.setText(message);
            } else {
                alertMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                buttonOk.setText(positiveButtonTitle);
            } else {
                buttonOk.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(negativeButtonTitle)) {
                buttonCancel.setText(negativeButtonTitle);
            } else {
                buttonCancel.setVisibility(View.GONE);
            }

            View buttonOkParent = ((View)buttonOk.getParent());
            buttonOkParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonOk, 40));

            View buttonCancelParent = ((View)buttonCancel.getParent());
            buttonCancelParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonCancel, 40));

            buttonOk.setOnClickListener(v -> {
                if (positiveButtonsClick != null)
                    positiveButtonsClick.onPositiveButtonClick();
                alertDialog.cancel();
            });

            buttonCancel.setOnClickListener(v -> {
                if (negativeButtonClick != null)
                    negativeButtonClick.onNegativeButtonClick();
                alertDialog.cancel();
            });

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

    /**
     * Like show, but the dialog can be closed by back press or outside touch. The positive button
     * text uses the light_grey color, and the cancel button's area is enlarged against its own
     * parent.
     */
    public static AlertDialog showDeleteAccount(Context context,
                                   String title,
                                   String message,
                                   String positiveButtonTitle,
                                   String negativeButtonTitle,
                                   DialogPositiveButtonsClick positiveButtonsClick,
                                   DialogNegativeButtonClick negativeButtonClick) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog, null);
            builder.setView(dialogView);
            // Closing by back press or outside touch runs neither callback; only the buttons call
            // them.
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.create();

            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            TextView buttonOk = dialogView.findViewById(R.id.alert_dialog_button_positive);
            TextView buttonCancel = dialogView.findViewById(R.id.alert_dialog_button_negative);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                alertMessage.setText(message);
            } else {
                alertMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                buttonOk.setText(positiveButtonTitle);
            } else {
                buttonOk.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(negativeButtonTitle)) {
                buttonCancel.setText(negativeButtonTitle);
            } else {
                buttonCancel.setVisibility(View.GONE);
            }

            View buttonOkParent = ((View)buttonOk.getParent());
            buttonOkParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonOk, 40));
            buttonOk.setTextColor(ContextCompat.getColor(context, R.color.light_grey));

            View buttonCancelParent = ((View)buttonCancel.getParent());
            buttonCancelParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonCancelParent, buttonCancel, 40));

            buttonOk.setOnClickListener(v -> {
                if (positiveButtonsClick != null)
                    positiveButtonsClick.onPositiveButtonClick();
                alertDialog.cancel();
            });

            buttonCancel.setOnClickListener(v -> {
                if (negativeButtonClick != null)
                    negativeButtonClick.onNegativeButtonClick();
                alertDialog.cancel();
            });

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }


    /**
     * Uses the alert_dialog_designed layout, whose ok and cancel ids refer to Button views. When
     * the negative title is empty, the cancel button is hidden and the ok button gets a top margin
     * of 32.
     */
    public static AlertDialog showDesigned(Context context,
                                   String title,
                                   String message,
                                   String positiveButtonTitle,
                                   String negativeButtonTitle,
                                   DialogPositiveButtonsClick positiveButtonsClick,
                                   DialogNegativeButtonClick negativeButtonClick) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog_designed, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();

            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            Button buttonOk = dialogView.findViewById(R.id.alert_dialog_button_ok);
            Button buttonCancel = dialogView.findViewById(R.id.alert_dialog_button_cancel);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                alertMessage.setText(message);
            } else {
                alertMessage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                buttonOk.setText(positiveButtonTitle);
            } else {
                buttonOk.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(negativeButtonTitle)) {
                buttonCancel.setText(negativeButtonTitle);
            } else {
                buttonCancel.setVisibility(View.GONE);
                // The values go to setMargins unchanged, so 32 is raw pixels, not dp, and it
                // applies only if the button's layout params carry margins.
                setMargins(buttonOk, 0, 32, 0, 0);
            }

            View buttonOkParent = ((View)buttonOk.getParent());
            buttonOkParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonOk, 40));

            View buttonCancelParent = ((View)buttonCancel.getParent());
            buttonCancelParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonCancel, 40));

            buttonOk.setOnClickListener(v -> {
                if (positiveButtonsClick != null)
                    positiveButtonsClick.onPositiveButtonClick();
                alertDialog.cancel();
            });

            buttonCancel.setOnClickListener(v -> {
                if (negativeButtonClick != null)
                    negativeButtonClick.onNegativeButtonClick();
                alertDialog.cancel();
            });

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

    /**
     * Builds a non-cancelable dialog from the loading layout and does not show it; the caller
     * shows and closes it. It has no click listeners, so only the returned reference can close it.
     */
    public static AlertDialog getLoadingDialog(Context context) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View dialogView = dialogInflater
                    .inflate(R.layout.alert_dialog_loading, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return alertDialog;
        }
        return null;
    }

    /**
     * Can be closed by back press or outside touch. The message is read as HTML, and the optional
     * image is loaded through the injected Picasso. Unlike the other builders, an empty
     * positiveButtonTitle keeps the layout's own button text, and there is no negative button.
     */
    public AlertDialog showAlertFromPush(Context context,
                                         String title,
                                         String message,
                                         String positiveButtonTitle,
                                         DialogPositiveButtonsClick positiveButtonsClick,
                                         String filePath) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog_from_push, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            AlertDialog alertDialog = builder.create();
            // setCancelable(true) alone covers the back key; this also makes a touch outside the
            // dialog close it.
            alertDialog.setCanceledOnTouchOutside(true);
            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            Button buttonOk = dialogView.findViewById(R.id.alert_dialog_button_positive);
            MainImageView alertPhoto = dialogView.findViewById(R.id.alert_dialog_photo);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use
                // the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    alertMessage.setText(Html.fromHtml(message,
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    //noinspection deprecation
                    alertMessage.setText(Html.fromHtml(message));
                }
            } else {
                // Here an empty message keeps the message view visible with blank text, where the
                // other builders hide it.
                alertMessage.setText("");
            }

            if (!TextUtils.isEmpty(positiveButtonTitle)) {
                buttonOk.setText(positiveButtonTitle);
            }

            View buttonOkParent = ((View)buttonOk.getParent());
            buttonOkParent.post(() -> EnlargeAreaHelper.enlargeArea(buttonOkParent, buttonOk, 40));


            buttonOk.setOnClickListener(v -> {
                if (positiveButtonsClick != null)
                    positiveButtonsClick.onPositiveButtonClick();
                alertDialog.cancel();
            });

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // With a path, the photo view is shown and filled asynchronously. filePath goes
            // through UrlHelper.getFullUrl first, and the shimmer drawable shows while the image
            // loads. ic_check is shown if the load fails, and noFade shows the image without a
            // cross-fade.
            if(!TextUtils.isEmpty(filePath)) {
                alertPhoto.setVisibility(View.VISIBLE);
                mPicasso.load(UrlHelper.getFullUrl(filePath))
                        .placeholder(ContextKt.getShimmerDrawable(context))
                        .error(R.drawable.ic_check)
                        .noFade()
                        .into(alertPhoto);
            } else {
                // With no path, the image area is removed from the layout, so the dialog has no
                // blank space for it.
                alertPhoto.setVisibility(View.GONE);
            }
            alertDialog.show();
            return alertDialog;
        }
        return null;
    }


    /**
     * Two-choice dialog that cannot be cancelled. The delivery button passes true to the callback
     * and the pickup button passes false, then each closes the dialog, so the user must pick one
     * unless the caller closes the returned dialog.
     */
    public static AlertDialog showDeliveryMethodAlert(Context context,
                                                      String title,
                                                      String message,
                                                      DialogDeliveryMerthodPicked merthodPicked) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog_delivery_method, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();

            TextView alertTitle = dialogView.findViewById(R.id.alert_dialog_title);
            TextView alertMessage = dialogView.findViewById(R.id.alert_dialog_message);
            TextView deliveryButton = dialogView.findViewById(R.id.deliveryButton);
            TextView pickupButton = dialogView.findViewById(R.id.pickupButton);

            if (!TextUtils.isEmpty(title)) {
                alertTitle.setText(title);
            } else {
                alertTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(message)) {
                alertMessage.setText(message);
            } else {
                alertMessage.setVisibility(View.GONE);
            }

            deliveryButton.setOnClickListener(v -> {
                if (merthodPicked != null)
                    merthodPicked.onDeliveryMethodPicked(true);
                // dismiss() rather than cancel(), so any cancel listener on the returned dialog
                // does not fire when a choice is made.
                alertDialog.dismiss();
            });
            pickupButton.setOnClickListener(v -> {
                if (merthodPicked != null)
                    merthodPicked.onDeliveryMethodPicked(false);
                alertDialog.dismiss();
            });


            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

    /**
     * Media picker with image, video and cancel entries. The image and video entries call their
     * callback, when it is present, and then close the dialog. Cancel only closes it and calls
     * nothing; back presses are ignored.
     */
    public static AlertDialog showChooseMediaAlert(Context context,
                                                   DialogChooseMediaItemClick chooseMediaItemClick) {
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater dialogInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = dialogInflater.inflate(R.layout.alert_dialog_choose_media, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();

            TextView chooseImage = dialogView.findViewById(R.id.alert_dialog_choose_image);
            TextView chooseVideo = dialogView.findViewById(R.id.alert_dialog_choose_video);
            TextView cancel = dialogView.findViewById(R.id.cancel_button);
            chooseImage.setOnClickListener(v -> {
                if (chooseMediaItemClick != null) {
                    chooseMediaItemClick.choosePhotoClick();
                }
                alertDialog.dismiss();
            });
            chooseVideo.setOnClickListener(v -> {
                if (chooseMediaItemClick != null) {
                    chooseMediaItemClick.chooseVideoClick();
                }
                alertDialog.dismiss();
            });

            cancel.setOnClickListener(v -> alertDialog.dismiss());

            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null)
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();

            return alertDialog;
        }
        return null;
    }

    /**
     * Sets all four margins in pixels. It does nothing when the view's layout params are not
     * margin params, for example when they are null.
     */
    private static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            // Changing the params object in place does not by itself re-measure the view, so a new
            // layout pass is requested.
            v.requestLayout();
        }
    }

    /**
     * Called when the positive button is tapped, before the dialog is cancelled.
     */
    public interface DialogPositiveButtonsClick {

        void onPositiveButtonClick();
    }

    public interface DialogNegativeButtonClick {

        void onNegativeButtonClick();
    }

    public interface DialogDeliveryMerthodPicked {

        /**
         * Receives true when the delivery button is tapped and false for pickup.
         */
        void onDeliveryMethodPicked(boolean isDeliveryMerhodPicked);
    }

    /**
     * choosePhotoClick fires for the image entry and chooseVideoClick for the video entry; neither
     * fires for cancel.
     */
    public interface DialogChooseMediaItemClick {

        void choosePhotoClick();
        void chooseVideoClick();
    }
}
