// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (not served): hands a finished
// Google Pay task to the activity's onActivityResult under the given request code.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int result;
            if (done.isSuccessful()) {
                result = Activity.RESULT_OK;
                data.putExtra(PaymentData.EXTRA_TOKEN, done.getResult().getPaymentMethodToken().getToken());
            } else {
                result = RESULT_ERROR;
                Exception e = done.getException();
                // A failed task only reports an error status here; the library would first start
                // the resolution dialog of a ResolvableApiException.
                Status status = e instanceof ApiException ? new Status(((ApiException) e).getStatusCode(), e.getMessage())
                        : new Status(CommonStatusCodes.INTERNAL_ERROR);
                data.putExtra(EXTRA_STATUS, status);
            }
            try {
                activity.createPendingResult(requestCode, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE)
                        .send(activity, result, data);
            } catch (PendingIntent.CanceledException ignored) {
            }
        });
    }
}
