package com.mirevia.sushimarket.utils.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Handler
import android.os.Looper
import androidx.core.content.IntentCompat
import com.github.devnied.emvnfccard.parser.EmvTemplate
import java.util.Date

/**
 * Reads the number and expiry of a contactless bank card held to the phone while the activity is
 * in front. The activity forwards its onResume, onPause and onNewIntent here.
 */
class NFCReadDelegate(private val nfcAdapter: NfcAdapter) {

    interface NFCCardListener {
        fun onCardReadSuccess(number: String, expiryDate: Date?)

        fun onCardReadError(e: Exception)
    }

    var nfcCardListener: NFCCardListener? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Tags found while activityClass is in front come back to it through onNewIntent.
     */
    fun onResume(activity: Activity, activityClass: Class<*>) {
        val intent = Intent(activity, activityClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null)
    }

    fun onPause(activity: Activity) {
        nfcAdapter.disableForegroundDispatch(activity)
    }

    /**
     * The card is read on a worker thread; the listener hears the result on the main thread.
     */
    fun onNewIntent(intent: Intent) {
        val tag = IntentCompat.getParcelableExtra(intent, NfcAdapter.EXTRA_TAG, Tag::class.java) ?: return
        val isoDep = IsoDep.get(tag) ?: return
        Thread {
            try {
                val provider = NFCProvider(isoDep)
                val card = try {
                    provider.connect()
                    EmvTemplate.Builder().setProvider(provider).build().readEmvCard()
                } finally {
                    isoDep.close()
                }
                val number = card?.cardNumber
                if (number.isNullOrEmpty()) {
                    throw IllegalStateException("No card number on the tag")
                }
                mainHandler.post { nfcCardListener?.onCardReadSuccess(number, card.expireDate) }
            } catch (e: Exception) {
                mainHandler.post { nfcCardListener?.onCardReadError(e) }
            }
        }.start()
    }
}
