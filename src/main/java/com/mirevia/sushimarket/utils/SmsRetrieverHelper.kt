/*
 * The receiver listens only for the retrieved-SMS action and accepts only senders holding
 * SmsRetriever.SEND_PERMISSION. Each broadcast with a success status passes the first run of
 * digits in the message to onCode.
 */
package com.mirevia.sushimarket.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Hands the digits of an SMS delivered through the SMS Retriever API to onCode. register starts
 * listening; unregister must follow it.
 */
class SmsRetrieverHelper(
    private val activity: Activity,
    private val onCode: (String) -> Unit
) {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return
            val extras = intent.extras ?: return
            // BundleCompat reads the typed parcelable the same way on every API level.
            val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java)
            // A timeout or any other status is ignored, and onCode is not called.
            if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                // A broadcast without message text leaves the code field unchanged.
                val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                // Takes the first run of digits: "Your code 4821, valid 5 min" gives "4821". Text
                // with no digits passes an empty string.
                onCode(Regex("\\d+").find(message)?.value ?: "")
            }
        }
    }

    fun register() {
        // Starts one wait, of up to five minutes, for a message carrying the app's hash.
        SmsRetriever.getClient(activity).startSmsRetriever()
        // Exported so the Play Services process can deliver the broadcast; the permission argument
        // limits who may send it.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    fun unregister() {
        // Throws IllegalArgumentException if register was not called first or if unregister runs
        // twice.
        activity.unregisterReceiver(receiver)
    }
}
